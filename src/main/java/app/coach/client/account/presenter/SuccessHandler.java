/*
 * On a successful result, hides the view's loading state and then finishes the screen. The
 * Boolean's value does not select between outcomes.
 */
package app.coach.client.account.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SuccessHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ClientInfoPresenter presenter;

    public SuccessHandler(ClientInfoPresenter clientInfoPresenter) {
        super(1);
        this.presenter = clientInfoPresenter;
    }

    @Override
    public Unit invoke(Boolean result) {
        handleSuccess(result);
        return Unit.INSTANCE;
    }

    private void handleSuccess(Boolean result) {
        // Unboxing means a null result throws a NullPointerException here, before the view is
        // touched.
        result.booleanValue();
        ClientInfoPresenter.access$getView(this.presenter).hideLoading();
        ClientInfoPresenter.access$getView(this.presenter).finish();
    }
}
