/*
 * Handles the OK press of the email dialog by reading the typed text and choosing one of four
 * outcomes. If the text matches the stored profile email, the dialog closes. If it is empty or
 * fails EmailValidator, the field shows an error. If there is no network, an error dialog appears.
 * Otherwise the new email is sent to the server. All state comes from the fragment passed in: its
 * dialog, mapper, network detector, dialog factory and loader. The result goes to
 * EditEmailSuccessAction or EditEmailErrorAction, which both close the progress dialog opened
 * here.
 */
package app.ui.profile;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import velrato.android.virtuagym.pro.pft.R;

import app.common.util.CommonUtilsKt;
import app.login.restricted.RestrictedLoginLoader;
import app.api.response.ResponseData;
import app.network.NetworkDetector;
import common.data.util.email.EmailValidator;
import app.user.request.CurrentUserEmailRequest;
import g.a.d.d.c.user.profile.ProfileEditRequest;
import app.measure.quantity.ProfileMapper;
import app.measure.quantity.UserProfile;
import app.core.view.ViewUtils;
import ui.dialog.DialogFactory;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class EditEmailClickListener implements View.OnClickListener {
    /**
     * Every field read from this fragment must be set before a click; an unset one throws
     * UninitializedPropertyAccessException naming that field.
     */
    public final EditEmailDialogFragment fragment;

    @Override
    public final void onClick(View view) {
        boolean notEmpty;
        EditEmailDialogFragment editEmailDialogFragment = this.fragment;
        AlertDialog alertDialog = editEmailDialogFragment.dialogView;
        if (alertDialog != null) {
            // The text is read once, so the same value is compared, validated and sent.
            String editTextValue = CommonUtilsKt.getEditTextValue((EditText) alertDialog.findViewById(ViewIds.input_email), "dialogView.input_email");
            if (editTextValue.length() > 0) {
                notEmpty = true;
            } else {
                notEmpty = false;
            }
            // The && short-circuits, so an empty entry (length 0) is never valid and never reaches
            // the validator.
            boolean isValidEmail = notEmpty && EmailValidator.isValid(editTextValue);
            ProfileMapper profileMapper = editEmailDialogFragment.userMapper;
            if (profileMapper != null) {
                UserProfile loadCurrentProfile = profileMapper.loadCurrentProfile();
                Intrinsics.checkNotNullExpressionValue(loadCurrentProfile, "userMapper.fromPreferences()");
                // The unchanged check comes before validation and the network check. A field equal
                // to the stored email just closes the dialog with no request, even when offline.
                if (Intrinsics.areEqual(loadCurrentProfile.email, editTextValue)) {
                    AlertDialog alertDialog2 = editEmailDialogFragment.dialogView;
                    if (alertDialog2 != null) {
                        alertDialog2.dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                        throw null;
                    }
                } else if (isValidEmail) {
                    NetworkDetector networkDetector = editEmailDialogFragment.networkDetector;
                    if (networkDetector == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
                        throw null;
                    } else if (!networkDetector.isConnected()) {
                        String string = editEmailDialogFragment.getResources().getString(R.string.error_action_requires_network);
                        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st…_action_requires_network)");
                        DialogFactory dialogFactory = editEmailDialogFragment.dialogFactory;
                        if (dialogFactory != null) {
                            dialogFactory.createTextDialog(string).show();
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                            throw null;
                        }
                    } else {
                        DialogFactory dialogFactory2 = editEmailDialogFragment.dialogFactory;
                        if (dialogFactory2 != null) {
                            // The progress dialog is stored on the fragment before the request
                            // starts, so either result action can close it.
                            String string2 = editEmailDialogFragment.getResources().getString(R.string.please_wait);
                            Intrinsics.checkNotNullExpressionValue(string2, "resources.getString(R.string.please_wait)");
                            (editEmailDialogFragment.progressDialog = dialogFactory2.createMessageDialog(string2)).show();
                            ProfileMapper profileMapper2 = editEmailDialogFragment.userMapper;
                            if (profileMapper2 != null) {
                                // The profile is loaded again and edited in place; the email is
                                // set and marked changed before the request body is built from it.
                                UserProfile loadCurrentProfile2 = profileMapper2.loadCurrentProfile();
                                Intrinsics.checkNotNullExpressionValue(loadCurrentProfile2, "user");
                                loadCurrentProfile2.email = editTextValue;
                                loadCurrentProfile2.markChanged();
                                RestrictedLoginLoader restrictedLoginLoader = editEmailDialogFragment.userRequester;
                                if (restrictedLoginLoader != null) {
                                    // The request body comes from the loader's own mapper, not the
                                    // fragment's userMapper.
                                    ProfileMapper profileMapper3 = restrictedLoginLoader.userMapper;
                                    if (profileMapper3 != null) {
                                        ProfileEditRequest requestBody = profileMapper3.toCacheEntry(loadCurrentProfile2);
                                        Intrinsics.checkNotNullExpressionValue(requestBody, "requestBody");
                                        CurrentUserEmailRequest request = new CurrentUserEmailRequest(requestBody);
                                        rx.Single<ResponseData> response = restrictedLoginLoader.executeApiRequest(request);
                                        Intrinsics.checkNotNullExpressionValue(response, "executeApiRequest(UserCu\u2026iRequestPut(requestBody))");
                                        // The success action receives the typed value, so it
                                        // stores exactly the address that was sent.
                                        ViewUtils.applySchedulers(response).subscribe(new EditEmailSuccessAction<>(editEmailDialogFragment, editTextValue), new EditEmailErrorAction<>(editEmailDialogFragment));
                                        return;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("userMapper");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("userRequester");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("userMapper");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("dialogFactory");
                        throw null;
                    }
                } else {
                    // The entry differs from the stored email and is empty or invalid, so the
                    // error is shown on the field and the dialog stays open for a correction.
                    AlertDialog alertDialog3 = editEmailDialogFragment.dialogView;
                    if (alertDialog3 != null) {
                        EditText editText2 = (EditText) alertDialog3.findViewById(ViewIds.input_email);
                        Intrinsics.checkNotNullExpressionValue(editText2, "dialogView.input_email");
                        editText2.setError(editEmailDialogFragment.getString(R.string.email_invalid));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("dialogView");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("userMapper");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogView");
            throw null;
        }
    }

    public EditEmailClickListener(EditEmailDialogFragment editEmailDialogFragment) {
        this.fragment = editEmailDialogFragment;
    }
}
