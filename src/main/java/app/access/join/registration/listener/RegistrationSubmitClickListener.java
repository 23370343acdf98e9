/*
 * Click handler that submits the registration through the activity's presenter, the same
 * submitSignUp call that RegistrationEditorActionListener makes.
 */
package app.access.join.registration.listener;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.cma.customaccess.registration.view.CmaCustomRegistrationActivity;

public final class RegistrationSubmitClickListener implements View.OnClickListener {
    public final CmaCustomRegistrationActivity activity;

    /**
     * The clicked view is ignored, so any click submits.
     */
    @Override
    public final void onClick(View view) {
        this.activity.getPresenter().submitSignUp();
    }

    public RegistrationSubmitClickListener(CmaCustomRegistrationActivity cmaCustomRegistrationActivity) {
        this.activity = cmaCustomRegistrationActivity;
    }
}
