/*
 * Moves input focus to the password field of the login screen when an InputTypedEditText fires its
 * action.
 */
package cma.customaccess.login.listener;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.common.presentation.widget.edittext.RoundedCornersInputEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

public final class PasswordFocusListener implements InputTypedEditText.OnActionListener {
    public final CmaCustomLoginActivity activity;

    public PasswordFocusListener(CmaCustomLoginActivity activity) {
        this.activity = activity;
    }

    /**
     * The cached view under ViewIds.password_edit_text must be a RoundedCornersInputEditText, and
     * focus goes to the EditText it wraps.
     */
    @Override
    public void onAction() {
        ((RoundedCornersInputEditText) this.activity._$_findCachedViewById(ViewIds.password_edit_text)).getEditText().requestFocus();
    }
}
