/*
 * Moves input focus to the confirm-password field of the registration screen when an
 * InputTypedEditText fires its action.
 */
package app.access.join.registration.listener;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;

public final class RegistrationConfirmPasswordFocusListener implements InputTypedEditText.OnActionListener {
    public final CmaCustomRegistrationActivity activity;

    public RegistrationConfirmPasswordFocusListener(CmaCustomRegistrationActivity cmaCustomRegistrationActivity) {
        this.activity = cmaCustomRegistrationActivity;
    }

    /**
     * Looks up the cached view by ViewIds.confirm_password_edit_text, which the cast requires to
     * be a RoundedCornersInputEditText, and requests focus on the EditText it wraps.
     */
    @Override
    public void onAction() {
        ((RoundedCornersInputEditText) this.activity._$_findCachedViewById(ViewIds.confirm_password_edit_text)).getEditText().requestFocus();
    }
}
