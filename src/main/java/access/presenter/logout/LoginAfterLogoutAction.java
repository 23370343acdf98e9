/*
 * Callback run when the logout begun by SessionLogoutAction emits. It ignores the emitted value,
 * hides the presenter view's loading indicator and then shows the API error detail captured at
 * construction as a login error.
 */
package access.presenter.logout;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginAfterLogoutAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SessionLogoutAction logoutAction;
    /**
     * The detail read from the ApiException2 before logout began, shown unchanged as the login
     * error.
     */
    public final String message;

    public LoginAfterLogoutAction(SessionLogoutAction sessionLogoutAction, String str) {
        super(1);
        this.logoutAction = sessionLogoutAction;
        this.message = str;
    }

    @Override
    public Unit invoke(Object obj) {
        AccessPresenter.getView(this.logoutAction.presenter).dismissLoading();
        AccessPresenter.getView(this.logoutAction.presenter).showLoginError(this.message);
        return Unit.INSTANCE;
    }
}
