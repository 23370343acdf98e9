/*
 * Scroll listener for the activity browser list that takes focus away from the search bar as soon
 * as the user starts dragging the list. It then lets the base listener handle the state change as
 * usual.
 */
package app.browser.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.res.ViewIds;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.activity.browser.view.ActivityBrowserActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements {@link RecyclerView.OnScrollListener} to handle touch-scrolling the list of activities in activity browser
 */
public final class BrowserScrollListener extends RecyclerView.OnScrollListener {

    public final ActivityBrowserActivity activity;

    public BrowserScrollListener(ActivityBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Only the dragging state drops focus, so idle and settling states leave the search bar's
        // focus as it is.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((FixedSearchBar) activity._$_findCachedViewById(ViewIds.search_bar)).loseFocus();
        }
        // The base call runs for every state, after any focus change.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
