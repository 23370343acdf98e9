/*
 * Routes the action of an InputTypedEditText to the registration presenter's submitSignUp, the
 * same call RegistrationSubmitClickListener makes, so the keyboard action and the button submit
 * the form through one path.
 */
package app.access.join.registration.listener;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;

public final class RegistrationEditorActionListener implements InputTypedEditText.OnActionListener {
    public final CmaCustomRegistrationActivity activity;

    public RegistrationEditorActionListener(CmaCustomRegistrationActivity cmaCustomRegistrationActivity) {
        this.activity = cmaCustomRegistrationActivity;
    }

    @Override
    public void onAction() {
        this.activity.getPresenter().submitSignUp();
    }
}
