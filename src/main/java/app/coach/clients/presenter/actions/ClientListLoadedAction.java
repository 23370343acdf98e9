/*
 * Reacts to a freshly loaded client list by updating the presenter's view. A non-empty list is
 * shown as search results. An empty list picks one view change from the search state and the
 * user's gender, then shows the network error.
 */
package app.coach.clients.presenter.actions;

import app.coach.client.ElriTecState;
import app.core.util.Gender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClientListLoadedAction extends Lambda<Unit> implements Function1<List<ElriTecState>, Unit> {
    public final ClientListPresenter presenter;

    @Override
    public Unit invoke(List<ElriTecState> it) {
        if (!it.isEmpty()) {
            presenter.view.showNoClients();
            presenter.view.hideNoClients();
            presenter.view.showSearchResults(it);
        } else {
            // The search query is checked first, so a male user with a query gets showRemoveDialog
            // and not hideClientsList.
            if (presenter.model.hasSearchQuery()) {
                presenter.view.showRemoveDialog();
            } else if (presenter.userDetails.getGender() == Gender.MALE) {
                presenter.view.hideClientsList();
            } else {
                presenter.view.hideSearchField();
            }
            presenter.view.showNetworkError();
        }
        return Unit.INSTANCE;
    }

    public ClientListLoadedAction(ClientListPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
