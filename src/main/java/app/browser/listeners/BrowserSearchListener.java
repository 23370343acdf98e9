/*
 * Search-text callback that writes each new query into the presenter's query model and asks the
 * presenter to refresh its data, so the list follows every edit of the search bar.
 */
package app.browser.listeners;

import app.activity.browser.filter.ActivityBrowserPresenter;
import app.presentation.muscle.data.EquipmentQuery;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link FixedSearchBar.Listener} to handle searching for activities by name
 */
public final class BrowserSearchListener implements FixedSearchBar.Listener {

    public final ActivityBrowserActivity activity;

    public BrowserSearchListener(ActivityBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSearchTextChanged(String query) {
        ActivityBrowserPresenter presenter = activity.getPresenter();
        // The model is a late-set property, so a search before it is set throws
        // UninitializedPropertyAccessException naming model.
        EquipmentQuery model = presenter.model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("model");
            throw null;
        }
        // The query must be stored before updateData, so that the refresh reads the new text.
        model.query = query;
        presenter.updateData();
    }
}
