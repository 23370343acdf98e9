/*
 * Error callback for loading: it hides the loading indicator and shows the load error state; the
 * throwable is not inspected, so every failure is shown the same way.
 */
package credit.history.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoadErrorAction
        extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CreditHistoryPresenter presenter;

    @Override
    public Unit invoke(Throwable throwable) { // on error
        CreditHistoryPresenter.getView(this.presenter).hideLoading();
        CreditHistoryPresenter.getView(this.presenter).showLoadError();
        return Unit.INSTANCE;
    }

    public LoadErrorAction(CreditHistoryPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
