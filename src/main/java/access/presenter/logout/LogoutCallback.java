/*
 * One-argument callback that ignores its argument: it hides the access presenter view's loading
 * indicator and then shows the CMA access error on that view.
 */
package access.presenter.logout;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LogoutCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final AccessPresenter presenter;

    public LogoutCallback(AccessPresenter accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(Object obj) {
        AccessPresenter.getView(this.presenter).dismissLoading();
        AccessPresenter.getView(this.presenter).showCmaAccessError();
        return Unit.INSTANCE;
    }
}
