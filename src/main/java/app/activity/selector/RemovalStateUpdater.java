/*
 * Rx step that stores the emitted activity list into the interactor's current RemovalState and
 * emits that same state object. The state is changed in place, so each call replaces the list that
 * any holder of that object sees. An unset removalState ends in a throw.
 */
package app.activity.selector;

import velrato.android.virtuagym.presentation.screen.diary.detail.model.ActivityDiaryDayFuturePlanDayRemoveInteractor;

import java.util.List;

import o1.v.c.Intrinsics;

public final class RemovalStateUpdater<T, R> implements rx.functions.Func1 {
    public final ActivityDiaryDayFuturePlanDayRemoveInteractor interactor;

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        ActivityDiaryDayFuturePlanDayRemoveInteractor.RemovalState removalState = this.interactor.removalState;
        if (removalState != null) {
            Intrinsics.d(list, "activities");
            Intrinsics.e(list, "<set-?>");
            removalState.activities = list;
            return removalState;
        }
        Intrinsics.m("removalState");
        throw null;
    }

    public RemovalStateUpdater(ActivityDiaryDayFuturePlanDayRemoveInteractor activityDiaryDayFuturePlanDayRemoveInteractor) {
        this.interactor = activityDiaryDayFuturePlanDayRemoveInteractor;
    }
}
