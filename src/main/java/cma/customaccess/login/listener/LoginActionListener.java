package cma.customaccess.login.listener;

import velrato.android.common.presentation.widget.edittext.InputTypedEditText;
import velrato.android.virtuagym.presentation.screen.cma.customaccess.login.view.CmaCustomLoginActivity;

public final class LoginActionListener implements InputTypedEditText.ImeActionListener {
    public final CmaCustomLoginActivity activity;

    public LoginActionListener(CmaCustomLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onImeAction() {
        // The IME action on the password field submits the login through the presenter, just as
        // the login button would.
        this.activity.getPresenter().onLoginClicked();
    }
}
