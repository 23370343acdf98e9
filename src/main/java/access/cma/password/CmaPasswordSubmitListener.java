/*
 * Passes the password field's done action on the CMA access screen to the activity's login
 * controller, whose startLogin decides what happens next.
 */
package access.cma.password;

import velrato.android.common.presentation.widget.password.PasswordView;
import velrato.android.virtuagym.presentation.screen.access.cma.view.CmaAccessActivity;

public final class CmaPasswordSubmitListener implements PasswordView.ActionDoneListener {
    public final CmaAccessActivity activity;

    public CmaPasswordSubmitListener(CmaAccessActivity cmaAccessActivity) {
        this.activity = cmaAccessActivity;
    }

    @Override
    public final void onActionDone() {
        this.activity.getLoginController().startLogin();
    }
}
