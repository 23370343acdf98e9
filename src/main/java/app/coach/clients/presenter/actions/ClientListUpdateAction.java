/*
 * Receives each page of clients and passes it to the presenter's view through showClients.
 * PageChangeListener subscribes it to model.loadPage, so every page it loads ends up here.
 */
package app.coach.clients.presenter.actions;

import app.coach.client.ElriTecState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClientListUpdateAction extends Lambda<Unit> implements Function1<List<ElriTecState>, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(List<ElriTecState> it) {
        presenter.view.showClients(it);
        return Unit.INSTANCE;
    }

    public ClientListUpdateAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
