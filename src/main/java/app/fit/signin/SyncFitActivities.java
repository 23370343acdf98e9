package app.fit.signin;

import activity.db.ActivityRepository;
import activity.db.write.MarkGoogleFitRangeDeleted;
import app.units.Timestamp;
import o1.v.c.i;

/**
 * Syncs one day: marks Google Fit activities from start to end of the timestamp's day as deleted,
 * then maps, inserts and records the sync time.
 */
public final class SyncFitActivities<T, R> implements rx.functions.Func1 {
    public final GoogleFitActivityInteractor interactor;
    public final Timestamp timestamp;

    public SyncFitActivities(GoogleFitActivityInteractor googleFitActivityInteractor, Timestamp timestamp) {
        this.interactor = googleFitActivityInteractor;
        this.timestamp = timestamp;
    }

    @Override
    public Object call(Object obj) {
        rx.Single single;
        FitReadResult fitReadResult = (FitReadResult) obj;
        GoogleFitActivityInteractor googleFitActivityInteractor = this.interactor;
        Timestamp timestamp = this.timestamp;
        i.d(fitReadResult, "it");
        if (googleFitActivityInteractor == null) {
            throw null;
        } else if (fitReadResult.status.isSuccess()) {
            ActivityRepository activityDataMapper = googleFitActivityInteractor.activityDataMapper;
            if (activityDataMapper != null) {
                Timestamp from = timestamp.getStartOfDay();
                Timestamp till = timestamp.getEndOfDay();
                i.e(from, "from");
                i.e(till, "till");
                // The delete runs before mapping, so the day's earlier Google Fit entries are
                // replaced, not duplicated.
                single = new MarkGoogleFitRangeDeleted(from, till).asSingle().flatMap(new FitActivityMapper<>(googleFitActivityInteractor, fitReadResult)).flatMap(new ActivityListMapper<>(googleFitActivityInteractor)).map(new SyncTimestampSaver<>(googleFitActivityInteractor));
                i.d(single, "activityDataMapper.markG\u2026tSync = Timestamp.Companion.now() }");
            } else {
                i.m("activityDataMapper");
                throw null;
            }
        } else {
            Integer zero = 0;
            // The failure path starts with zero so the error handler runs as a mapping step.
            single = rx.internal.util.ScalarSynchronousSingle.create(zero).map(new SyncErrorHandler<>(googleFitActivityInteractor, fitReadResult));
            i.d(single, "Single.just(0).map {\n   \u2026nDisabled()\n            }");
        }
        return single;
    }
}
