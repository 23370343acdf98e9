/*
 * Success callback for the save step: it closes the saving dialog, then hands the parsed expiry to
 * handleAccessResult. That method shows access as granted only if the expiry lies in the future.
 */
package app.access.presentation;

import app.access.data.AccessUseCase;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessResultHandler extends Lambda<Unit> implements Function1<AccessUseCase.AccessResult, Unit> {
    public final GrantAccessSettingsPresenter presenter;

    public AccessResultHandler(GrantAccessSettingsPresenter accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(AccessUseCase.AccessResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The dialog is hidden first so it does not stay over the granted or not-granted state.
        GrantAccessSettingsPresenter.getView(this.presenter).hideSavingDialog();
        GrantAccessSettingsPresenter.handleAccessResult(this.presenter, it.accessUntil);
        return Unit.INSTANCE;
    }
}
