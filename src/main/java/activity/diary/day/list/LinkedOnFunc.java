/*
 * Rx step that marks a loaded activity as linked to the next in order, flags it modified and
 * returns the owner's save operation for it. If the owner's activityDataMapper is unassigned, the
 * call ends by throwing.
 */
package activity.diary.day.list;

import activity.db.ActivityRepository;
import activity.plan.Activity;
import rx.functions.Func1;
import o1.v.c.Intrinsics;

public final class LinkedOnFunc<T, R> implements Func1 {
    public final ActivityLinker owner;

    public LinkedOnFunc(ActivityLinker activityLinker) {
        this.owner = activityLinker;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Activity activity = (Activity) obj;
        Intrinsics.c(activity);
        activity.linkedToNextInOrder = true;
        activity.markModified();
        ActivityRepository activityDataMapper = this.owner.activityDataMapper;
        if (activityDataMapper != null) {
            return activityDataMapper.updateActivity(activity);
        }
        Intrinsics.m("activityDataMapper");
        throw null;
    }
}
