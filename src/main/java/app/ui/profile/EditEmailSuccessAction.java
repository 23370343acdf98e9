/*
 * Success callback for the email request: it closes the progress dialog, saves the sent address to
 * the app preferences, notifies the fragment's listener if one is set, and then dismisses the
 * fragment.
 */
package app.ui.profile;

import android.app.Dialog;

import rx.functions.Action1;

import app.base2.BaseApplication;
import app.api.response.ResponseData;

public final class EditEmailSuccessAction<T> implements Action1 {
    public final EditEmailDialogFragment fragment;
    /**
     * The value typed when OK was pressed, captured when the request was subscribed.
     */
    public final String email;

    @Override
    public void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        Dialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The email dialog prefills from this preference, so reopening it shows the new address.
        BaseApplication.appPrefs.setEmail(this.email);
        EditEmailDialogFragment.EmailChangedListener emailChangedListener = this.fragment.listener;
        if (emailChangedListener != null) {
            emailChangedListener.onSuccess();
        }
        this.fragment.dismiss();
    }

    public EditEmailSuccessAction(EditEmailDialogFragment editEmailDialogFragment, String str) {
        this.fragment = editEmailDialogFragment;
        this.email = str;
    }
}
