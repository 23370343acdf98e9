/*
 * Turns a tap on the clear-recent row into work on the search presenter by looking up the
 * activity's presenter at click time and starting a CleanRecentSearchesCoroutine in that
 * presenter's scope.
 */
package app.explore.search;

import app.explore.search.presenter.CleanRecentSearchesCoroutine;
import app.explore.search.presenter.ExploreSearchPresenter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;

public final class ClearRecentClickListener implements ClearRecentViewHolder.ClearRecentListener {
    public final ExploreSearchActivity activity;

    public ClearRecentClickListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onClearRecentClick() {
        ExploreSearchPresenter presenter = this.activity.getPresenter();
        // launch returns at once; the clearing runs afterwards within the presenter's scope and
        // stops if that scope is cancelled.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CleanRecentSearchesCoroutine(presenter).invoke(continuation));
    }
}
