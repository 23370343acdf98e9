/*
 * Sets out what the activity browser screen must do for its presenter: show activity and search
 * lists, loading, empty and placeholder states, and filter dialogs and selections. It also handles
 * level choices, the search field, selection and navigation to detail or away from the screen.
 * Implementations receive calls only and keep their own screen state.
 */
package app.activity.browser.view;

import activity.editable.FlowConfig;
import app.filter.FilterSetup;
import app.filter.options.BottomSheetFilterOptionItem;
import app.presentation.muscle.data.MuscleGroupItem;
import app.training.level.TrainingLevel;

import java.util.List;

public  interface ActivityBrowserView {

    public abstract void notifyDataSetChanged();

    void showActivities(List<? extends MuscleGroupItem> activities);

    void showSearchResults(List<? extends MuscleGroupItem> activities);

    void selectActivity(long activityDefinitionId);

    void showDefaultState();

    void showLoading();

    void hideLoading();

    void showPlaceholder();

    void finishScreen();

    void showEmptyMessage(String message);

    boolean isEmpty();

    void clearSelection();

    void hideEmptyView();

    void showMessage(String message);

    void clearFilters();

    void showDialog(FilterSetup filterSetup);

    void setSelectedPosition(int newPosition);

    void openSearch();

    String getSearchQuery();

    void hideKeyboard();

    void updateSearchFilter(String filterValue, boolean addFilter);

    boolean hasFilter();

    void setFilterSelection(String filterValue, boolean addFilter);

    void dismissDialog();

    /** Add was tapped with no activity selected. */
    void showSelectionRequired();

    void showLevels(List<? extends TrainingLevel> levels);

    void showActivityDetail(ActivityEditRequest request);

    /**
     * LevelFilterCoroutine passes the list it cached on the presenter, so the same list instance
     * can arrive on every tap.
     */
    void showLevelOptions(List<BottomSheetFilterOptionItem> levels);

    FlowConfig getActivityProvider();

    void scrollToTop();
}
