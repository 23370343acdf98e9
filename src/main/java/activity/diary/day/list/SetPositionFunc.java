/*
 * Rx step that writes a fixed position into a loaded activity's order, flags it modified and
 * returns the owner's save operation for it. The position is captured at construction, so each
 * list entry gets its own instance. If the owner's activityDataMapper is unassigned, the call ends
 * by throwing.
 */
package activity.diary.day.list;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

public final class SetPositionFunc<T, R> implements Func1 {
    public final ActivityOrderInteractor owner;
    public final int position;

    public SetPositionFunc(ActivityOrderInteractor activityOrderInteractor, int position) {
        this.owner = activityOrderInteractor;
        this.position = position;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Activity activity = (Activity) obj;
        Intrinsics.c(activity);
        activity.order = this.position;
        activity.markModified();
        ActivityRepository activityDataMapper = this.owner.activityDataMapper;
        if (activityDataMapper != null) {
            return activityDataMapper.updateActivity(activity);
        }
        Intrinsics.m("activityDataMapper");
        throw null;
    }
}
