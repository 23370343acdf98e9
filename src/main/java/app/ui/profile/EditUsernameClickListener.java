/*
 * Handles the OK press of the username dialog. It shows a please-wait dialog, writes the entered
 * username into the stored profile, marks it changed and sends it through the fragment's
 * repository. The typed value goes to EditUsernameSuccessAction, and failures go to
 * DialogErrorAction with the same fragment. The value is not checked here.
 */
package app.ui.profile;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import velrato.android.virtuagym.pro.pft.R;

import app.common.util.CommonUtilsKt;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;
import app.core.view.ViewUtils;
import ui.dialog.DialogFactory;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EditUsernameClickListener implements View.OnClickListener {
    /**
     * Every field read from this fragment must be set; an unset one throws
     * UninitializedPropertyAccessException naming it.
     */
    public final EditUsernameDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EditUsernameDialogFragment editUsernameDialogFragment = this.fragment;
        DialogFactory dialogFactory = editUsernameDialogFragment.dialogFactory;
        if (dialogFactory != null) {
            // The progress dialog is stored on the fragment so the success action can close it.
            String string = editUsernameDialogFragment.getResources().getString(R.string.please_wait);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.please_wait)");
            (editUsernameDialogFragment.progressDialog = dialogFactory.createMessageDialog(string)).show();
            Dialog alertDialog = editUsernameDialogFragment.dialogView;
            if (alertDialog != null) {
                String editTextValue = CommonUtilsKt.getEditTextValue((EditText) alertDialog.findViewById(ViewIds.input_username), "dialogView.input_username");
                ProfileMapper profileMapper = editUsernameDialogFragment.userMapper;
                if (profileMapper != null) {
                    UserProfile loadCurrentProfile = profileMapper.loadCurrentProfile();
                    Intrinsics.checkNotNullExpressionValue(loadCurrentProfile, "user");
                    loadCurrentProfile.username = editTextValue;
                    // Marks the profile edited after the username is set and before it is sent.
                    loadCurrentProfile.markChanged();
                    UserRepository userRepository = editUsernameDialogFragment.userRequester;
                    if (userRepository != null) {
                        // The username is captured now, so the success action stores exactly what
                        // was sent.
                        ViewUtils.applySchedulers(userRepository.updateUser(loadCurrentProfile)).subscribe(new EditUsernameSuccessAction<>(editUsernameDialogFragment, editTextValue), new DialogErrorAction<>(editUsernameDialogFragment));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userRequester");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("userMapper");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
        throw null;
    }

    public EditUsernameClickListener(EditUsernameDialogFragment editUsernameDialogFragment) {
        this.fragment = editUsernameDialogFragment;
    }
}
