package app.fit.signin;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import app.fit.GoogleFitSettings;
import app.fit.ScheduleComponent;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.functions.Func1;

/**
 * Syncs the user's Google Fit activities into the diary: for each day since the last sync, one read
 * of the day's activity segments with their steps, distance and calories, which SyncFitActivities
 * turns into activities (replacing the day's earlier Google Fit ones) and stores.
 */
public final class GoogleFitActivityInteractor {
    public GoogleFitClient googleFitClient;
    public GoogleFitSettings googleFit;
    /** Units and converters the bucket mapping uses (FitActivityMapper). */
    public ScheduleComponent googleFitActivityMapper;
    public UserProfileManager userDetails;
    /** Reads the day's next activity order (FitActivityMapper). */
    public ActivityDatabaseQuery activityRepository;
    /** Writes the mapped activities (ActivityListMapper). */
    public ActivityRepository activityDataMapper;

    /** One day's activity segments, each with its aggregated steps, distance and calories. */
    public final DataReadRequest createReadRequest(Timestamp day) {
        return new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_ACTIVITY_SEGMENT)
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA)
                .aggregate(DataType.TYPE_CALORIES_EXPENDED)
                .bucketByActivitySegment(1, TimeUnit.MINUTES)
                .setTimeRange(day.getStartOfDay().getMillis(), day.getEndOfDay().getMillis(), TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Syncs every day from the last sync's day to today (only today on the first sync) and answers
     * the number of days synced; 0 without a read when the club or the user has Google Fit off, or
     * the account lacks the fitness scopes.
     */
    @SuppressWarnings("unchecked")
    public final Single<Integer> fetchActivities() {
        if (!googleFit.isAvailable() || !googleFit.isConnectionEnabled()) {
            return Single.just(0);
        }
        HistoryClient client = googleFitClient.createFitnessClient();
        if (client == null) {
            return Single.just(0);
        }
        Timestamp today = Timestamp.Companion.now();
        long lastSync = googleFit.getTimestamp().getMillis();
        int days = 0;
        if (lastSync > 0) {
            long sinceLastSync = today.getStartOfDay().getMillis() - Timestamp.Companion.ofMillis(lastSync).getStartOfDay().getMillis();
            days = (int) Math.max(0, TimeUnit.MILLISECONDS.toDays(sinceLastSync));
        }
        List<Observable<Object>> daySyncs = new ArrayList<>();
        for (int i = days; i >= 0; i--) {
            Timestamp day = Timestamp.Companion.ofDaysFromToday(-i);
            Single<Object> daySync = googleFitClient.executeReadRequest(client, createReadRequest(day))
                    .flatMap((Func1) new SyncFitActivities<>(this, day));
            daySyncs.add(daySync.toObservable());
        }
        return Observable.concat(Observable.from(daySyncs)).toList().toSingle().map(new Func1<List<Object>, Integer>() {
            @Override
            public Integer call(List<Object> synced) {
                return synced.size();
            }
        });
    }

    /** The same sync, as the Google Fit screen starts it after connecting. */
    public final Single<Integer> syncActivities() {
        return fetchActivities();
    }
}
