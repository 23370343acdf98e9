/*
 * Callback for a list of activities that forwards only the list's size to the owner's
 * scheduleDelayedReload, so a list of three activities passes 3.
 */
package app.diary.day.modify;

import java.util.List;

import activity.plan.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCountUpdater extends Lambda<Unit> implements Function1<List<? extends Activity>, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(List<? extends Activity> activities) {
        List<? extends Activity> it = (List<? extends Activity>)activities;
        // A null list fails here with NullPointerException, while an empty list still schedules
        // with 0.
        Intrinsics.checkNotNullParameter(it, "it");
        owner.scheduleDelayedReload(it.size());

        return Unit.INSTANCE;
    }

    public ActivityCountUpdater(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
