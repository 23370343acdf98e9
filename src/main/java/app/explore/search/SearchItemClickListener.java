/*
 * Handles a tap on a search result. It records the result's content type with the analytics
 * tracker, hides the keyboard, and then starts a SearchResultClickCoroutine in the presenter's
 * scope to act on the chosen item. Tracking and hiding run synchronously and in that order before
 * the launch, so an unset tracker or view throws before any result work starts.
 */
package app.explore.search;

import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsParameter;
import app.analytics.AnalyticsTracker;
import app.analytics.EventParameters;
import app.explore.search.model.ExploreItem;
import app.explore.search.presenter.ExploreSearchPresenter;
import app.explore.search.presenter.SearchResultClickCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SearchItemClickListener implements SearchResultViewHolder.ItemClickListener {
    public final ExploreSearchActivity activity;

    public SearchItemClickListener(ExploreSearchActivity exploreSearchActivity) {
        this.activity = exploreSearchActivity;
    }

    @Override
    public void onItemClick(ExploreItem exploreItem) {
        Intrinsics.checkNotNullParameter(exploreItem, "item");
        ExploreSearchPresenter presenter = this.activity.getPresenter();
        // A null presenter is reported as a NullPointerException through throw null.
        if (presenter == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(exploreItem, "item");
        ExploreItem.ItemType type = exploreItem.getItemType();
        EventParameters parameters = new EventParameters();
        // The parameter carries the item type's technical value under the same content-type key
        // that header clicks use with their own event.
        parameters.put(AnalyticsParameter.CONTENT_TYPE, type.getTechnicalValue());
        AnalyticsTracker analyticsInteractor = presenter.analyticsInteractor;
        if (analyticsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
        analyticsInteractor.trackActionWithParameters(AnalyticsEvent.ACTION_EXPLORE_SEARCH_ITEM_CLICK, parameters);
        ExploreSearchPresenter.View view = presenter.view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        view.hideKeyboard();
        // The coroutine captures this exact item, and the listener returns before the coroutine
        // runs.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchResultClickCoroutine(presenter, exploreItem).invoke(continuation));
    }
}
