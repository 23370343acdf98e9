/*
 * Handles the OK press of the name dialog. It shows a please-wait dialog, copies the first and
 * last name fields into the stored profile and sends that profile through the fragment's
 * repository. Nothing is validated, so empty fields are sent as empty names. The subscription is
 * kept on the fragment, and the outcome goes to EditNameSuccessAction or EditNameErrorAction, both
 * of which close the progress dialog opened here.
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

public final class EditNameClickListener implements View.OnClickListener {
    /**
     * Every field read from this fragment must be set; an unset one throws
     * UninitializedPropertyAccessException with its name.
     */
    public final EditNameDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        EditNameDialogFragment editNameDialogFragment = this.fragment;
        DialogFactory dialogFactory = editNameDialogFragment.dialogFactory;
        if (dialogFactory != null) {
            // The progress dialog is opened first and stored on the fragment so the result actions
            // can close it.
            String string = editNameDialogFragment.getResources().getString(R.string.please_wait);
            Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.string.please_wait)");
            (editNameDialogFragment.progressDialog = dialogFactory.createMessageDialog(string)).show();
            Dialog alertDialog = editNameDialogFragment.dialogView;
            if (alertDialog != null) {
                // Both names are captured as plain strings and handed to the success action, so
                // the stored name matches what was sent.
                String editTextValue = CommonUtilsKt.getEditTextValue((EditText) alertDialog.findViewById(ViewIds.input_firstname), "dialogView.input_firstname");
                Dialog alertDialog2 = editNameDialogFragment.dialogView;
                if (alertDialog2 != null) {
                    String editTextValue2 = CommonUtilsKt.getEditTextValue((EditText) alertDialog2.findViewById(ViewIds.input_lastname), "dialogView.input_lastname");
                    ProfileMapper profileMapper = editNameDialogFragment.userMapper;
                    if (profileMapper != null) {
                        // markChanged follows each field assignment, so the profile is marked
                        // edited before it is sent.
                        UserProfile loadCurrentProfile = profileMapper.loadCurrentProfile();
                        Intrinsics.checkNotNullExpressionValue(loadCurrentProfile, "user");
                        loadCurrentProfile.firstName = editTextValue;
                        loadCurrentProfile.markChanged();
                        loadCurrentProfile.lastName = editTextValue2;
                        loadCurrentProfile.markChanged();
                        UserRepository userRepository = editNameDialogFragment.userRequester;
                        if (userRepository != null) {
                            // Both callbacks hold the fragment until its view is destroyed; the
                            // stored name is updated only in the success callback.
                            editNameDialogFragment.saveSubscription = ViewUtils.applySchedulers(userRepository.updateUser(loadCurrentProfile)).subscribe(new EditNameSuccessAction<>(editNameDialogFragment, editTextValue, editTextValue2), new EditNameErrorAction<>(editNameDialogFragment));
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
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
        throw null;
    }

    public EditNameClickListener(EditNameDialogFragment editNameDialogFragment) {
        this.fragment = editNameDialogFragment;
    }
}
