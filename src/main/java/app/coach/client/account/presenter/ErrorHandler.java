/*
 * Reacts to a failed request by hiding the view's loading state and, for an ApiException, choosing
 * between the financial error and the generic error. As a one-argument Kotlin function it can be
 * wrapped by ActionCallbackAdapter for an RxJava error callback.
 */
package app.coach.client.account.presenter;

import app.account.data.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ClientInfoPresenter presenter;

    public ErrorHandler(ClientInfoPresenter clientInfoPresenter) {
        super(1);
        this.presenter = clientInfoPresenter;
    }

    @Override
    public Unit invoke(Throwable throwable) {
        handleError(throwable);
        return Unit.INSTANCE;
    }

    private void handleError(Throwable throwable) {
        Intrinsics.e(throwable, "it");
        ClientInfoPresenter.access$getView(this.presenter).hideLoading();
        // Throwables other than ApiException only hide loading, and no error message is shown for
        // them.
        if (throwable instanceof ApiException) {
            String statusMessage = ((ApiException) throwable).getStatusMessage();
            Intrinsics.d(statusMessage, "it.statusMessage");
            // The false argument makes the match case-sensitive. A status of "no financial access"
            // shows the financial error, while "Financial hold" shows the generic one.
            if (StringsKt.contains(statusMessage, "financial", false)) {
                ClientInfoPresenter.access$getView(this.presenter).showFinancialError();
            } else {
                ClientInfoPresenter.access$getView(this.presenter).showGenericError();
            }
        }
    }
}
