/*
 * Callback for a change in search state. It shows the progress bar and asks the presenter to load
 * the data again.
 */
package app.coach.clients.presenter.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SearchStateAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(Boolean searchActive) {
        // The Boolean is never read, so turning search on and turning it off both reload.
        presenter.view.showProgressBar();
        presenter.loadData();
        return Unit.INSTANCE;
    }

    public SearchStateAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
