/*
 * Callback for a ResponseData that closes the saving dialog and then reports access as not
 * granted, whatever the response holds. It reaches the view through
 * GrantAccessSettingsPresenter.getView, so a view must be attached first.
 */
package app.access.presentation;

import app.api.response.ResponseData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessApiResponseHandler extends Lambda<Unit> implements Function1<ResponseData, Unit> {
    public final GrantAccessSettingsPresenter presenter;

    public AccessApiResponseHandler(GrantAccessSettingsPresenter accessPresenter) {
        // Arity 1 matches the single ResponseData argument of invoke.
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(ResponseData it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GrantAccessSettingsPresenter.getView(this.presenter).hideSavingDialog();
        GrantAccessSettingsPresenter.getView(this.presenter).showAccessNotGranted();
        return Unit.INSTANCE;
    }
}
