/*
 * Sends input focus to the password field of the registration screen when an InputTypedEditText
 * fires its action.
 */
package app.access.join.registration.listener;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;

public final class RegistrationPasswordFocusListener implements InputTypedEditText.OnActionListener {
    public final CmaCustomRegistrationActivity activity;

    public RegistrationPasswordFocusListener(CmaCustomRegistrationActivity cmaCustomRegistrationActivity) {
        this.activity = cmaCustomRegistrationActivity;
    }

    /**
     * The view found under ViewIds.password_edit_text must be a RoundedCornersInputEditText for
     * the cast to hold, and focus is requested on the EditText it wraps.
     */
    @Override
    public void onAction() {
        ((RoundedCornersInputEditText) this.activity._$_findCachedViewById(ViewIds.password_edit_text)).getEditText().requestFocus();
    }
}
