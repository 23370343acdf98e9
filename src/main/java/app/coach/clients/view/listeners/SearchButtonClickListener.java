/*
 * Click handler that shows the search bar with reveal(true). ScrollStateListener hides it again
 * with reveal(false) once dragging starts.
 */
package app.coach.clients.view.listeners;

import android.view.View;

import app.coach.R;

import velrato.android.common.presentation.widget.search.SearchBar;

public final class SearchButtonClickListener implements View.OnClickListener {
    public final ElriTecListFragment fragment;

    @Override
    public final void onClick(View v) {
        ((SearchBar) fragment.requireView().findViewById(R.id.search_bar)).reveal(true);
    }

    public SearchButtonClickListener(ElriTecListFragment fragment) {
        this.fragment = fragment;
    }
}
