/*
 * Builds the name editing dialog. It is an AlertDialog with first and last name fields prefilled
 * from the preference keys profile.firstname and profile.lastname, and its OK button is wired to
 * EditNameClickListener. The listener and the result actions work through this fragment's public
 * fields: progressDialog for the wait dialog, saveSubscription for the running save, and
 * userDetails and listener on success. Destroying the view cancels any save still in progress.
 */
package app.ui.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import velrato.android.virtuagym.pro.pft.R;

import app.login.restricted.RestrictedLoginLoader;
import app.base2.BaseApplication;
import app.userprofile.UserProfileManager;
import app.measure.quantity.ProfileMapper;
import ui.dialog.DialogFactory;
import app.ui.dialog.loading.LoadingDialog;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import rx.Subscription;

public final class EditNameDialogFragment extends DialogFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A save still running (the dialog closed or turned with the screen) answers no dialog that is gone.
        if (saveSubscription != null) {
            saveSubscription.unsubscribe();
        }
    }

    /**
     * Assigned in onCreateDialog; every field lookup goes through it.
     */
    public AlertDialog dialogView;
    public DialogFactory dialogFactory;
    public RestrictedLoginLoader userRequester;
    public ProfileMapper userMapper;
    /**
     * Receives the new names after a successful save; the success action throws if it is unset.
     */
    public UserProfileManager userDetails;
    /**
     * Optional; skipped when null.
     */
    public NameChangedListener listener;
    public LoadingDialog progressDialog;
    /**
     * Replaced on each OK press and cancelled in onDestroyView.
     */
    public Subscription saveSubscription;

    public interface NameChangedListener {
        void onSuccess();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit_name, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The positive button gets a null listener here and its real listener after show, so
        // pressing it does not close the dialog by itself.
        builder.setView(view).setTitle(R.string.user_profile_edit_name).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.dialog_button_ok, null);
        AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        this.dialogView = create;
        if (create == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Window window = create.getWindow();
        if (window != null) {
            // Show the soft keyboard when the dialog opens
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        AlertDialog alertDialog = this.dialogView;
        if (alertDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // The fields and buttons exist only after show, so every lookup below must follow it.
        alertDialog.show();
        // A missing preference key yields null, which the EditText shows as empty text.
        AlertDialog alertDialog2 = this.dialogView;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        ((EditText) alertDialog2.findViewById(ViewIds.input_firstname)).setText(BaseApplication.appPrefs.prefs.getString("profile.firstname", null));
        AlertDialog alertDialog3 = this.dialogView;
        if (alertDialog3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        ((EditText) alertDialog3.findViewById(ViewIds.input_lastname)).setText(BaseApplication.appPrefs.prefs.getString("profile.lastname", null));
        AlertDialog alertDialog4 = this.dialogView;
        if (alertDialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        // Starts the save instead of closing; the success action does the closing.
        alertDialog4.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new EditNameClickListener(this));
        AlertDialog alertDialog5 = this.dialogView;
        if (alertDialog5 != null) {
            return alertDialog5;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
        throw null;
    }
}
