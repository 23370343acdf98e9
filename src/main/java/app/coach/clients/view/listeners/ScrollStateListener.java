/*
 * Hides the search bar as soon as the user starts dragging the client list, by calling
 * reveal(false) on it. Other scroll states leave the bar as it is.
 */
package app.coach.clients.view.listeners;

import androidx.recyclerview.widget.RecyclerView;

import app.coach.R;

import velrato.android.common.presentation.widget.search.SearchBar;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final ElriTecListFragment fragment;

    public ScrollStateListener(ElriTecListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ((SearchBar) fragment.requireView().findViewById(R.id.search_bar)).reveal(false);
        }
        // The superclass handler runs for every state, including dragging, after the bar has been
        // hidden.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
