/*
 * No-argument callback that puts the presenter's view into its loading state. On a click,
 * ActionClickListener hands it to presenter.checkClientLimit.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke() {
        presenter.view.showLoading();
        return Unit.INSTANCE;
    }

    public ReloadAction(ClientListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }
}
