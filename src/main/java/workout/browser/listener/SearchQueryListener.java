/*
 * Forwards each change of the search bar's text to the overview presenter. The new query is stored
 * first and then a reload is triggered, so every text change causes one data reload with no delay
 * or batching.
 */
package workout.browser.listener;

import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity;

import app.workout.browser.main.presenter.WorkoutOverviewPresenter;

public final class SearchQueryListener implements FixedSearchBar.Listener {

    public final velrato.android.virtuagym.presentation.screen.workout.browser.main.view.WorkoutOverviewActivity activity;

    public SearchQueryListener(WorkoutOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String searchQuery) {
        WorkoutOverviewPresenter presenter = activity.getPresenter();
        // The query must be stored before reloadData is called so that the reload uses the new
        // text.
        presenter.workoutQuery.setSearchQuery(searchQuery);
        presenter.reloadData();
    }
}
