/*
 * Reacts to a failed load in the profile presenter. Loading is hidden for every error, and the
 * connection-error state is shown only when the error is an ApiException; other errors leave the
 * view with no error message.
 */
package app.coach.profile.presentation;

import app.account.data.error.ApiException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WelriNexErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final WelriNexPresenter presenter;

    @Override
    public Unit invoke(Throwable obj) {
        Intrinsics.e((Throwable) obj, "it");
        WelriNexPresenter.getView(this.presenter).hideLoading();
        if (obj instanceof ApiException) {
            WelriNexPresenter.getView(this.presenter).showConnectionError();
        }
        return Unit.INSTANCE;
    }

    public WelriNexErrorHandler(WelriNexPresenter welriNexPresenter) {
        super(1);
        this.presenter = welriNexPresenter;
    }
}
