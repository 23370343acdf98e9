/*
 * Stores each new query text on the model and reloads from page 1 through loadClients, so both the
 * list and the choice of empty state follow the latest query.
 */
package app.ui.coachselect.listeners;

import velrato.android.common.presentation.widget.search.SearchBar;

import app.ui.coachselect.ElriTecSelectPresenter;
import coach.clients.model.ClientListModel;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryListener implements SearchBar.OnQueryTextChangedListener {
    public final ElriTecSelectActivity activity;

    public SearchQueryListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    @Override // velrato.android.common.presentation.widget.search.SearchBar.OnQueryTextChangedListener
    public void onQueryTextChanged(String str) {
        ElriTecSelectPresenter presenter = this.activity.getPresenter();
        ClientListModel clientListModel = presenter.model;
        if (clientListModel != null) {
            // Each change adds another subscription to disposables; earlier subscriptions are not
            // cancelled here.
            clientListModel.searchQuery = str;
            presenter.loadClients();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("model");
        throw null;
    }
}
