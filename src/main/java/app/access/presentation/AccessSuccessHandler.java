/*
 * Success counterpart of AccessErrorHandler: it hides the loader, fades in the access details,
 * then lets handleAccessResult choose the granted or not-granted display from the expiry.
 */
package app.access.presentation;

import app.access.data.AccessUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessSuccessHandler extends Lambda<Unit> implements Function1<AccessUseCase.AccessResult, Unit> {
    public final GrantAccessSettingsPresenter presenter;

    public AccessSuccessHandler(GrantAccessSettingsPresenter accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(AccessUseCase.AccessResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GrantAccessSettingsPresenter.getView(this.presenter).hideLoader();
        GrantAccessSettingsPresenter.getView(this.presenter).fadeInAccessDetails();
        // An expiry of second 0, which parsing produces on failure, ends up as access not granted
        // here.
        GrantAccessSettingsPresenter.handleAccessResult(this.presenter, it.accessUntil);
        return Unit.INSTANCE;
    }
}
