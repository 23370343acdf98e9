/*
 * Rx mapping step that takes a list of activities and returns whatever the interactor's activity
 * repository gives back from inserting them.
 */
package app.scanner.activity;

import rx.functions.Func1;

import activity.db.ActivityRepository;

import o1.v.c.Intrinsics;

import java.util.List;

public final class ActivityListMapper<T, R> implements Func1 {
    public final JsonQrContentInteractor owner;

    public ActivityListMapper(JsonQrContentInteractor jsonQrContentInteractor) {
        this.owner = jsonQrContentInteractor;
    }

    @Override
    public Object call(Object obj) {
        List list = (List) obj;
        ActivityRepository activityRepository = this.owner.activityDataMapper;
        // The repository field must be set when the mapping runs; otherwise it ends in throw null
        // and nothing is inserted.
        if (activityRepository != null) {
            Intrinsics.d(list, "");
            return activityRepository.insertActivities(list);
        } else {
            Intrinsics.m("activityDataMapper");
            throw null;
        }
    }
}
