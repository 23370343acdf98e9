/*
 * Decides what a finished Google Fit read leads to and returns a Single for the caller to
 * subscribe to. On success, for the day of the given timestamp, it chains four steps: marking that
 * day's earlier Fit activities deleted, mapping the read into activities, inserting them and
 * saving the last sync time. On failure it runs the error handler, which signs out and disables
 * the connection.
 */
package app.fit.signin;

import activity.db.ActivityRepository;
import activity.db.write.MarkGoogleFitRangeDeleted;
import app.units.Timestamp;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullExpressionValue(fitReadResult, "it");
        if (googleFitActivityInteractor == null) {
            throw null;
        } else if (fitReadResult.status.isSuccess()) {
            ActivityRepository activityDataMapper = googleFitActivityInteractor.activityDataMapper;
            if (activityDataMapper != null) {
                // The range covers the whole day of the timestamp, from its start to its end.
                Timestamp from = timestamp.getStartOfDay();
                Timestamp till = timestamp.getEndOfDay();
                Intrinsics.checkNotNullParameter(from, "from");
                Intrinsics.checkNotNullParameter(till, "till");
                // The order matters: the day's earlier Fit entries are marked deleted before the
                // new ones are mapped and inserted, and the sync time is saved only once insertion
                // has emitted.
                single = new MarkGoogleFitRangeDeleted(from, till).asSingle().flatMap(new FitActivityMapper<>(googleFitActivityInteractor, fitReadResult)).flatMap(new ActivityListMapper<>(googleFitActivityInteractor)).map(new SyncTimestampSaver<>(googleFitActivityInteractor));
                Intrinsics.checkNotNullExpressionValue(single, "activityDataMapper.markG\u2026tSync = Timestamp.Companion.now() }");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
                throw null;
            }
        } else {
            Integer zero = 0;
            // The 0 only starts the Single; the handler ignores it.
            single = rx.internal.util.ScalarSynchronousSingle.create(zero).map(new SyncErrorHandler<>(googleFitActivityInteractor, fitReadResult));
            Intrinsics.checkNotNullExpressionValue(single, "Single.just(0).map {\n   \u2026nDisabled()\n            }");
        }
        return single;
    }
}
