/*
 * Callback for a ResponseData result: it hides the loading indicator and then closes the screen
 * through the presenter's view, ignoring the response content.
 */
package credit.history.presenter;

import app.api.response.ResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishOnResultAction
        extends Lambda<Unit> implements Function1<ResponseData, Unit> {

    public final CreditHistoryPresenter presenter;

    @Override
    public Unit invoke(ResponseData responseData) { // on result.
        CreditHistoryPresenter.getView(this.presenter).hideLoading();
        CreditHistoryPresenter.getView(this.presenter).finish();
        return Unit.INSTANCE;
    }

    public FinishOnResultAction(CreditHistoryPresenter presenter) {
        // The 1 passed to Lambda is the function's arity, matching the single invoke parameter.
        super(1);
        this.presenter = presenter;
    }
}
