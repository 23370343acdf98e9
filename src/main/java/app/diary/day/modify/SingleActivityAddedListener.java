/*
 * Callback for one added activity. It schedules a delayed reload with a count of one, then passes
 * the activity on to setItemsAndLoadActivities.
 */
package app.diary.day.modify;

import activity.plan.Activity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SingleActivityAddedListener extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(Activity activity) {
        Activity activity2 = (Activity)activity;
        // A null activity throws NullPointerException here, before either presenter call.
        Intrinsics.checkNotNullParameter(activity2, "activity");
        owner.scheduleDelayedReload(1);
        // The one activity is passed on wrapped by CollectionsKt.listOf.
        owner.setItemsAndLoadActivities(CollectionsKt.listOf(activity2));

        return Unit.INSTANCE;
    }

    public SingleActivityAddedListener(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
