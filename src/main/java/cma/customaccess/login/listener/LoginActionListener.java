/*
 * Routes the action of an InputTypedEditText on the login screen to the presenter's login call, so
 * the keyboard action starts a login.
 */
package cma.customaccess.login.listener;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

public final class LoginActionListener implements InputTypedEditText.OnActionListener {
    public final CmaCustomLoginActivity activity;

    public LoginActionListener(CmaCustomLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        this.activity.getPresenter().login();
    }
}
