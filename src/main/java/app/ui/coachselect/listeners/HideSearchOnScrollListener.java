/*
 * Hides the search bar by calling reveal(false) on it when the user starts dragging the client
 * list. The bar is found through the activity's cached view lookup on each drag start.
 */
package app.ui.coachselect.listeners;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.widget.search.SearchBar;

import app.res.ViewIds;
import kotlin.jvm.internal.Intrinsics;

public final class HideSearchOnScrollListener extends RecyclerView.OnScrollListener {
    public final ElriTecSelectActivity activity;

    public HideSearchOnScrollListener(ElriTecSelectActivity elriTecSelectActivity) {
        this.activity = elriTecSelectActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Settling and idle states leave the bar shown.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((SearchBar) this.activity._$_findCachedViewById(ViewIds.search_bar)).reveal(false);
        }
        // Every state is then passed on to the default handling.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
