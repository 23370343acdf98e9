/*
 * When the search bar closes, clears the presenter's awaitingMoveTarget flag and switches the view
 * from the search results back to the selection list.
 */
package meltato.selector.adapter;

import app.meltato.presentation.MeltaToPresenter;
import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;
import velrato.android.common.presentation.widget.search.SearchBar;

public final class SearchCloseListener implements SearchBar.SearchBarClosedListener {
    public final ProgressMetricsSelectorActivity activity;

    public SearchCloseListener(final ProgressMetricsSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchBarClosed() {
        MeltaToPresenter presenter = activity.getPresenter();

        // Reset awaiting target
        presenter.awaitingMoveTarget = false;

        MeltaToPresenter.MeltaToView view = presenter.view;
        // The search list is hidden first, then the select list is shown through the same view.
        view.hideSearchList();

        MeltaToPresenter.MeltaToView adapterView = presenter.view;
        adapterView.showSelectList();
    }
}
