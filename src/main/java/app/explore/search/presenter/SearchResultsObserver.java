/*
 * Reacts to new search results by choosing what the search screen shows, judging by the
 * presenter's last query and not by anything carried in the results.
 */
package app.explore.search.presenter;

import androidx.lifecycle.Observer;

import app.explore.search.model.ExploreSearchInteractor.SearchResults;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SearchResultsObserver<T> implements Observer {
    public final ExploreSearchPresenter presenter;

    public SearchResultsObserver(ExploreSearchPresenter exploreSearchPresenter) {
        this.presenter = exploreSearchPresenter;
    }

    @Override
    public void onChanged(Object t) {
        SearchResults results = (SearchResults) t;
        String str = this.presenter.getLastSearchQuery();
        // A null query is treated as blank, and so is a query made only of whitespace, such as
        // three spaces.
        boolean isBlank = true;
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                isBlank = false;
            }
        }
        // without a query the recent searches are shown instead
        if (isBlank) {
            ExploreSearchPresenter exploreSearchPresenter = this.presenter;
            // In the blank case the text-changed coroutine runs again with the same last query,
            // and the view is not touched directly.
            BuildersKt.launch(exploreSearchPresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchTextChangedCoroutine(exploreSearchPresenter, exploreSearchPresenter.getLastSearchQuery()).invoke(continuation));
        } else if (results.getItems().isEmpty()) {
            ExploreSearchPresenter.View view = this.presenter.view;
            view.showEmptyState(this.presenter.getLastSearchQuery());
        } else {
            ExploreSearchPresenter.View view2 = this.presenter.view;
            view2.showSearchResults(results.getItems());
        }
    }
}
