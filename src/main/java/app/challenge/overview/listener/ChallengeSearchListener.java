/*
 * Forwards every text change from the search bar, unchanged, to the challenge presenter's search
 * method, with the activity supplying the presenter on each call.
 */
package app.challenge.overview.listener;

import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.challenge.overview.view.ChallengeOverviewActivity;

/**
 * Listens to search query changes
 */
public final class ChallengeSearchListener implements FixedSearchBar.Listener {

    /**
     * The activity is used only to reach its presenter.
     */
    public final ChallengeOverviewActivity activity;

    public ChallengeSearchListener(ChallengeOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String searchQuery) {
        activity.getPresenter().search(searchQuery);
    }
}
