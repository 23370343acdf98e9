/*
 * Logout callback built by HttpErrorHandler; it ignores whatever logout emits, ends the screen's
 * loading state and shows the message captured from the API error.
 */
package app.coach.access.presenter;

import velrato.android.virtuagym.presentation.screen.coach.access.presenter.CoachingAccessPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LogoutErrorHandler extends Lambda<Unit> implements Function1<Object, Unit> {
    public final HttpErrorHandler<?> owner;
    public final String message;

    public LogoutErrorHandler(HttpErrorHandler<?> owner, String message) {
        // The 1 is the function's arity, matching the single argument invoke takes.
        super(1);
        this.owner = owner;
        this.message = message;
    }

    public final Unit invoke(Object it) {
        owner.presenter.getView().hideLoading();
        CoachingAccessPresenter presenter = owner.presenter;
        String statusMessage = message;
        // A null detail from the API error throws here instead of being passed to showMessage.
        Intrinsics.checkExpressionValueIsNotNull(statusMessage, "statusMessage");
        CoachingAccessPresenter.showMessage(presenter, statusMessage);
        return Unit.INSTANCE;
    }

}
