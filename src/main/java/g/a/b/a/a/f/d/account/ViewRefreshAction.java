/*
 * No-argument callback given to WorkInfoObserver. It calls showLoading and then showContent on the
 * account view, in that order, so the view ends in its content state.
 */
package g.a.b.a.a.f.d.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final AccountPresenter presenter;

    public ViewRefreshAction(AccountPresenter accountPresenter) {
        super(0);
        this.presenter = accountPresenter;
    }

    @Override
    public Unit invoke() {
        AccountPresenter.requireView(this.presenter).showLoading();
        AccountPresenter.requireView(this.presenter).showContent();
        return Unit.INSTANCE;
    }
}
