/*
 * Success callback for the username save: it closes the progress dialog, writes the sent username
 * to the profile.username preference, notifies the fragment's listener when one is set, and then
 * dismisses the fragment.
 */
package app.ui.profile;

import android.app.Dialog;

import rx.functions.Action1;

import app.common.util.CommonUtilsKt;
import app.base2.BaseApplication;
import app.api.response.ResponseData;

public final class EditUsernameSuccessAction<T> implements Action1 {
    public final EditUsernameDialogFragment fragment;
    /**
     * The value captured at the OK press.
     */
    public final String username;

    @Override
    public void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        Dialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Written before the listener runs, so a listener reading that preference sees the new
        // username.
        CommonUtilsKt.putStringPreference(BaseApplication.appPrefs.prefs, "profile.username", this.username);
        EditUsernameDialogFragment.UsernameChangedListener usernameChangedListener = this.fragment.listener;
        if (usernameChangedListener != null) {
            usernameChangedListener.onSuccess();
        }
        this.fragment.dismiss();
    }

    public EditUsernameSuccessAction(EditUsernameDialogFragment editUsernameDialogFragment, String str) {
        this.fragment = editUsernameDialogFragment;
        this.username = str;
    }
}
