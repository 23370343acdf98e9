/*
 * Decides whether a loaded session's planned activity must be written back before the session is
 * passed on. When the planned timestamp has expired or already lies in the past, the repository
 * updates the activity and the same session is emitted afterwards. Otherwise the session is
 * emitted at once.
 */
package app.data.query;

import activity.calories.ActivityInfo2;
import app.units.Timestamp;
import rx.Observable;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousObservable;

public class ConditionalRefreshFunc implements Func1<ActivityInfo2,Observable<ActivityInfo2>> {
    public final QueryBuilderFunc owner;

    @Override
    public Observable<ActivityInfo2> call(ActivityInfo2 session) {
        Timestamp testTimestamp = session.activity.plannedFor;
        // A null planned time never triggers a refresh.
        boolean refetch = (testTimestamp != null) && (testTimestamp.isExpired() || Timestamp.Companion.now().isAfter(testTimestamp.getDate()));
        if (refetch) {
            return owner.owner.repository
                .updateActivity(session.activity)
                .map(owner.owner.new ConstantResultFunc(session)).toObservable();
        }
        else return ScalarSynchronousObservable.create(session);
    }

    public ConditionalRefreshFunc(QueryBuilderFunc owner) {
        this.owner = owner;
    }
}
