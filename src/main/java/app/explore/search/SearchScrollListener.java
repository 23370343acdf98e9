/*
 * Hides the soft keyboard as soon as the user starts dragging the search results list; other
 * scroll states change nothing.
 */
package app.explore.search;

import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.ui.activity.presentation.widget.activity.listitem.ActivityListItemRecyclerView;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final ExploreSearchActivity activity;

    public SearchScrollListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onScrollStateChanged(recyclerView, newState);
        // the user started dragging the list
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ExploreSearchActivity exploreSearchActivity = this.activity;
            // The keyboard is hidden through the activity's cached list view rather than the
            // recyclerView argument, and a missing list view throws at the null check below.
            ActivityListItemRecyclerView activityListItemRecyclerView = (ActivityListItemRecyclerView) exploreSearchActivity._$_findCachedViewById(ViewIds.list);
            Intrinsics.checkNotNullExpressionValue(activityListItemRecyclerView, "list");
            ViewUtils.hideKeyboard(activityListItemRecyclerView);
        }
        super.onScrollStateChanged(recyclerView, newState);
    }
}
