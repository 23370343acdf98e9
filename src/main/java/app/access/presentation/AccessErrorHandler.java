/*
 * Error callback for the load that shows the loader: it hides the loader, fades the access details
 * out and fades the error in, in that order. The throwable itself is only null-checked; its
 * message is not shown.
 */
package app.access.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final GrantAccessSettingsPresenter presenter;

    public AccessErrorHandler(GrantAccessSettingsPresenter accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call goes through getView, which throws if no view has been attached.
        GrantAccessSettingsPresenter.getView(this.presenter).hideLoader();
        GrantAccessSettingsPresenter.getView(this.presenter).fadeOutAccessDetails();
        GrantAccessSettingsPresenter.getView(this.presenter).fadeInError();
        return Unit.INSTANCE;
    }
}
