/*
 * Takes focus away from the challenge search bar as soon as the user starts dragging the list, and
 * leaves every other scroll state untouched.
 */
package app.challenge.overview.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

/**
 * Removes the focus from the search bar when the user starts dragging the list
 */
public final class ChallengeScrollListener extends RecyclerView.OnScrollListener {

    public final ChallengeOverviewActivity activity;

    public ChallengeScrollListener(ChallengeOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Only the start of a drag counts; SCROLL_STATE_SETTLING from a fling and
        // SCROLL_STATE_IDLE pass straight through.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((FixedSearchBar) activity._$_findCachedViewById(ViewIds.search_bar)).loseFocus();
        }

        // The base implementation is called for every state, dragging included.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
