/*
 * Error callback that shows the API error message through the view. It expects an ApiException2,
 * since any other throwable fails the cast with a ClassCastException. A null message is passed on
 * as an empty string.
 */
package credit.history.presenter;

import app.account.data.error.ApiException2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowErrorAction
        extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final CreditHistoryPresenter presenter;

    @Override
    public Unit invoke(Throwable throwable) { // on error
        CreditHistoryPresenter.CreditHistoryView view = CreditHistoryPresenter.getView(this.presenter);
        String message = ((ApiException2) throwable).getMessage();

        view.showError(message == null ? "" : message);

        return Unit.INSTANCE;
    }

    public ShowErrorAction(CreditHistoryPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
