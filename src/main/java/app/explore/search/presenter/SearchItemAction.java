package app.explore.search.presenter;

import activity.plan.Activity;
import app.units.Timestamp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the result for one saved (planned) activity at the stored timestamp, always with a count
 * of 1; the value is the activity ActivityEditor.createNewActivity stored.
 */
public final class SearchItemAction extends Lambda<kotlin.Unit> implements Function1<Activity, Unit> {
    public final ExploreSearchPresenter presenter;
    public final Timestamp timestamp;

    @Override
    public Unit invoke(Activity value) {
        Intrinsics.checkNotNullParameter(value, "it");

        this.presenter.goToSearchResult(this.timestamp, 1);
        return Unit.INSTANCE;
    }

    public SearchItemAction(ExploreSearchPresenter exploreSearchPresenter, Timestamp timestamp) {
        super(1);
        this.presenter = exploreSearchPresenter;
        this.timestamp = timestamp;
    }
}
