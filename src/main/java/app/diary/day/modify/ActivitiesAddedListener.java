/*
 * Callback for a list of newly added activities. It passes the list's size to the owner's
 * scheduleDelayedReload, then hands the same list to setItemsAndLoadActivities, in that order.
 */
package app.diary.day.modify;

import java.util.List;

import activity.plan.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivitiesAddedListener extends Lambda<Unit> implements Function1<List<? extends Activity>, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(List<? extends Activity> activities) {
        List<? extends Activity> activities2 = (List<? extends Activity>) activities;
        // A null list throws NullPointerException here, before either presenter call runs.
        Intrinsics.checkNotNullParameter(activities2, "activities");
        this.owner.scheduleDelayedReload(activities2.size());
        this.owner.setItemsAndLoadActivities((List<Activity>) activities2);
        return Unit.INSTANCE;
    }

    public ActivitiesAddedListener(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        this.owner = diaryDayPresenter;
    }
}
