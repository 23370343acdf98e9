/*
 * Follows the search as the user types. Each change of query text is stored in the presenter's
 * model and the data is reloaded.
 */
package app.coach.clients.view.listeners;

import app.coach.clients.presenter.actions.ClientListPresenter;

import velrato.android.common.presentation.widget.search.SearchBar;

public final class SearchTextListener implements SearchBar.OnQueryTextChangedListener {
    public final ElriTecListFragment fragment;

    public SearchTextListener(ElriTecListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onQueryTextChanged(String newText) {
        ClientListPresenter presenter = fragment.getPresenter();
        // Stored before loadData, so the reload starts only after the model holds the new text.
        presenter.model.searchQuery = newText;
        presenter.loadData();
    }
}
