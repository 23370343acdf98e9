/*
 * Builds the username editing dialog. It is an AlertDialog with the username field prefilled from
 * userDetails and limited to ASCII characters, and its OK button is wired to
 * EditUsernameClickListener. userDetails must be set before onCreateDialog runs; otherwise it
 * throws after the dialog has already been shown. The click listener and the success action share
 * dialogView, progressDialog and listener through this fragment's public fields.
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
import app.userprofile.UserProfileManager;
import app.measure.quantity.ProfileMapper;
import ui.dialog.DialogFactory;
import app.ui.dialog.loading.LoadingDialog;
import app.input.filter.CharacterInputFilter;
import app.input.filter.InputFilterType;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EditUsernameDialogFragment extends DialogFragment {
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Assigned in onCreateDialog and read by the click listener to find the username field.
     */
    public AlertDialog dialogView;
    public DialogFactory dialogFactory;
    public RestrictedLoginLoader userRequester;
    public ProfileMapper userMapper;
    /**
     * Used here only to prefill the username.
     */
    public UserProfileManager userDetails;
    /**
     * Optional callback run after a successful save.
     */
    public UsernameChangedListener listener;
    /**
     * Assigned on each OK press.
     */
    public LoadingDialog progressDialog;

    public interface UsernameChangedListener {
        void onSuccess();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Activity activity = getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_edit_username, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // A null positive listener, plus the listener set after show, keeps the dialog open until
        // the success action dismisses it.
        builder.setView(view).setTitle(R.string.user_profile_edit_username).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.dialog_button_ok, null);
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
        // Showing the dialog creates the content views and buttons that findViewById and getButton
        // need.
        alertDialog.show();
        AlertDialog alertDialog2 = this.dialogView;
        if (alertDialog2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        EditText editText = (EditText) alertDialog2.findViewById(ViewIds.input_username);
        UserProfileManager userProfileManager = this.userDetails;
        // An unset userDetails throws here, before the filter and the OK listener are installed.
        if (userProfileManager != null) {
            editText.setText(userProfileManager.getUsername());
            // Only ASCII characters can be typed; unlike the email dialog, there is no length
            // limit.
            CharacterInputFilter[] inputFilterArr = {new CharacterInputFilter(InputFilterType.ASCII)};
            AlertDialog alertDialog3 = this.dialogView;
            if (alertDialog3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            EditText editText2 = (EditText) alertDialog3.findViewById(ViewIds.input_username);
            Intrinsics.checkNotNullExpressionValue(editText2, "dialogView.input_username");
            editText2.setFilters(inputFilterArr);
            AlertDialog alertDialog4 = this.dialogView;
            if (alertDialog4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                throw null;
            }
            // Replaces the default dismiss with the save request.
            alertDialog4.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new EditUsernameClickListener(this));
            AlertDialog alertDialog5 = this.dialogView;
            if (alertDialog5 != null) {
                return alertDialog5;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userDetails");
        throw null;
    }
}
