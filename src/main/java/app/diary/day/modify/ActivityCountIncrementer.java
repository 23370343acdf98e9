/*
 * Callback for a single activity that only asks the owner to schedule a delayed reload with a
 * count of one. The activity is checked for null and otherwise ignored.
 */
package app.diary.day.modify;

import activity.plan.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityCountIncrementer extends Lambda<Unit> implements Function1<Activity, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(Activity it) {
        Intrinsics.checkNotNullParameter((Activity)it, "it");
        owner.scheduleDelayedReload(1);

        return Unit.INSTANCE;
    }

    public ActivityCountIncrementer(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
