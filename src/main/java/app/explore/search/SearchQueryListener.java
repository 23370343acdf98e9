/*
 * Forwards each search-bar text change to the search presenter by launching a
 * SearchTextChangedCoroutine in the presenter's scope with the new text.
 */
package app.explore.search;

import app.explore.search.presenter.ExploreSearchPresenter;
import app.explore.search.presenter.SearchTextChangedCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;

public final class SearchQueryListener implements FixedSearchBar.Listener {
    public final ExploreSearchActivity activity;

    public SearchQueryListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onSearchTextChanged(String str) {
        ExploreSearchPresenter presenter = this.activity.getPresenter();
        // Each change starts its own coroutine carrying the text as it was at that moment, and the
        // callback returns without waiting for that coroutine.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchTextChangedCoroutine(presenter, str).invoke(continuation));
    }
}
