/*
 * Callback for a result from the activity browser that hands the result's day and the number of
 * activities in it to the presenter's goToSearchResult.
 */
package app.explore.search.presenter;

import app.activity.history.result.ActivityBrowserResultHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchResultsAction extends Lambda<kotlin.Unit> implements Function1<ActivityBrowserResultHandler.Result, Unit> {
    public final ExploreSearchPresenter presenter;

    @Override
    public Unit invoke(ActivityBrowserResultHandler.Result result) {
        Intrinsics.checkNotNullParameter(result, "it");

        // Example: a result holding three activities for one day calls goToSearchResult(day, 3),
        // and an empty activity list passes 0.
        this.presenter.goToSearchResult(result.getDay(), result.getActivities().size());
        return Unit.INSTANCE;
    }

    public SearchResultsAction(ExploreSearchPresenter exploreSearchPresenter) {
        super(1);
        this.presenter = exploreSearchPresenter;
    }
}
