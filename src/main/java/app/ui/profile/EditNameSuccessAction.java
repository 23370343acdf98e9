/*
 * Success callback for the name save: it closes the progress dialog, passes the sent names to
 * userDetails.setName, notifies the fragment's listener when one is set, and then dismisses the
 * fragment.
 */
package app.ui.profile;

import android.app.Dialog;

import rx.functions.Action1;

import app.api.response.ResponseData;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

public final class EditNameSuccessAction<T> implements Action1 {
    public final EditNameDialogFragment fragment;
    /**
     * The first and last names as typed at the OK press, so the stored names match the request
     * even if the fields change afterwards.
     */
    public final String firstName;
    public final String lastName;

    @Override
    public void call(Object obj) {
        ResponseData responseData = (ResponseData) obj;
        Dialog progressDialog = this.fragment.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // userDetails is required. If it is unset, this throws after the progress dialog has
        // closed and before the listener or the dismissal run.
        UserProfileManager userProfileManager = this.fragment.userDetails;
        if (userProfileManager != null) {
            userProfileManager.setName(this.firstName, this.lastName);
            EditNameDialogFragment.NameChangedListener nameChangedListener = this.fragment.listener;
            if (nameChangedListener != null) {
                nameChangedListener.onSuccess();
            }
            // The dialog closes only after the names are stored and the listener has run.
            this.fragment.dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }

    public EditNameSuccessAction(EditNameDialogFragment editNameDialogFragment, String str, String str2) {
        this.fragment = editNameDialogFragment;
        this.firstName = str;
        this.lastName = str2;
    }
}
