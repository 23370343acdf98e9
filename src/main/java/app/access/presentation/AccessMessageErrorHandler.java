/*
 * Error callback for the save step: it closes the saving dialog and passes the throwable's message
 * to the view's showError.
 */
package app.access.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AccessMessageErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final GrantAccessSettingsPresenter presenter;

    public AccessMessageErrorHandler(GrantAccessSettingsPresenter accessPresenter) {
        super(1);
        this.presenter = accessPresenter;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        GrantAccessSettingsPresenter.getView(this.presenter).hideSavingDialog();
        GrantAccessSettingsPresenter.AccessView view = GrantAccessSettingsPresenter.getView(this.presenter);
        String message = it.getMessage();
        // A throwable with no message, such as a bare RuntimeException, yields an empty string, so
        // showError is not handed null from here.
        if (message == null) {
            message = "";
        }

        view.showError(message);
        return Unit.INSTANCE;
    }
}
