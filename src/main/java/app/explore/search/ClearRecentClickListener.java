package app.explore.search;

import app.explore.search.presenter.CleanRecentSearchesCoroutine;
import app.explore.search.presenter.ExploreSearchPresenter;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;

/**
 * Clears the recent searches in the presenter's coroutine scope.
 */
public final class ClearRecentClickListener implements ClearRecentViewHolder.ClearRecentListener {
    public final ExploreSearchActivity activity;

    public ClearRecentClickListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onClearRecentClick() {
        ExploreSearchPresenter presenter = this.activity.getPresenter();
        o1.a.a.a.v0.m.j1.a.O0(presenter.getScope(), null, null, (scope, continuation) -> new CleanRecentSearchesCoroutine(presenter).invoke(continuation), 3, null);
    }
}
