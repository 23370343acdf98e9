package app.access.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * On failure, clears loader and error state and falls back to showing content, not an error
 * message.
 */
public final class AccessErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final AccessPresenter2 presenter;

    public AccessErrorHandler(AccessPresenter2 accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AccessPresenter2.getView(this.presenter).hideLoader();
        AccessPresenter2.getView(this.presenter).fadeOutAccessDetails();
        AccessPresenter2.getView(this.presenter).fadeInError();
        return Unit.INSTANCE;
    }
}
