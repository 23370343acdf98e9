/*
 * Turns a load-more request from the scrolling list into a search-page load, pairing the requested
 * page number with the presenter's current search query.
 */
package app.challenge.overview.listener;

import challenge.list.ChallengeListPresenter;
import ui.scroll.LoadMoreState.OnLoadMoreListener;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

/**
 * Loads the requested page for the current search query
 */
public final class ChallengeItemListener implements OnLoadMoreListener {

    public final ChallengeOverviewActivity activity;

    public ChallengeItemListener(ChallengeOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int page) {
        // The presenter is looked up on every call, so whatever query it holds at that moment is
        // used.
        ChallengeListPresenter presenter = activity.getPresenter();
        presenter.loadSearchPage(
                presenter.searchQuery,
                page
        );
    }
}
