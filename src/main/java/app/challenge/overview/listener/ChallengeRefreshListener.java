/*
 * Handles a swipe-to-refresh on the challenge overview by emptying the shown list and then
 * reloading from the start, choosing between the current search and the plain challenge list.
 */
package app.challenge.overview.listener;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import challenge.list.ChallengeListPresenter;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

/**
 * Clears the list and reloads either the first page of the current search or the challenges
 */
public final class ChallengeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final ChallengeOverviewActivity activity;

    public ChallengeRefreshListener(ChallengeOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        ChallengeListPresenter presenter = activity.getPresenter();
        // Items are cleared before the reload so the new results do not appear alongside the old
        // ones.
        presenter.view.clearItems();
        // A non-empty query such as "run" reloads search page 1, while an empty query falls back
        // to loadChallenges; searchQuery must not be null here.
        if (presenter.searchQuery.length() > 0) {
            presenter.loadSearchPage(presenter.searchQuery, 1);
        } else {
            presenter.loadChallenges();
        }
    }

}
