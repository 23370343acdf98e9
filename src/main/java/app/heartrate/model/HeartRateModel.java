/*
 * Holds the collaborators behind the heart rate screen, plus inner Rx functions that read them, so
 * each function must be created from a model instance (model.new ...). The session functions turn
 * stored or fetched HeartRateSession values into TimestampedValue graph entries, saving fetched
 * sessions locally first. The activity functions fill in a missing ActivityInfo2 from the planner,
 * stamp an activity with duration, calories and heart rate origin, and store raw values alongside
 * a calorie calculation. HeartRateSessionLoader picks which session path runs, and
 * loadActivityInfo moves the activity load off the main thread.
 */
package app.heartrate.model;

import androidx.annotation.Nullable;

import rx.Single;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityCalorieUseCase;
import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import activity.heartrate.HeartRateSession;
import activity.heartrate.HeartRateSessionMapper;
import activity.heartrate.HeartRateValue;
import activity.plan.ActivityPlanner;
import activity.plan.Activity;
import activity.plan.HealthSource;
import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.activity.heartrate.ActivityHeartRateSessionQuery;
import app.coach.data.SelectedElriTecQuery;
import app.elritec.repository.ElriTecRequestFactory;
import app.core.util.SingleListOnSubscribe;
import app.heartrate.fetch.HeartRateFetcher;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import app.units.Timestamp;
import app.units2.Duration;
import app.userprofile.UserProfileManager;
import activity.db.ActivityRepository;

import java.util.Arrays;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * A model that fetches the heart rate data.
 */
public class HeartRateModel {
    /**
     * Request factory whose elriTec member is set by HeartRateSessionLoader just before it fetches
     * a session on behalf of a selected member.
     */
    public ElriTecRequestFactory activityInfoSource;
    /**
     * Its hasCoachingFeatures result decides whether HeartRateSessionLoader fetches through the
     * selected member or through sessionService.
     */
    public UserProfileManager timeProvider;
    public SelectedElriTecQuery sessionRepository;
    public HeartRateFetcher sessionService;
    public ActivityPlanner activityDataStore;
    public ActivityHeartRateSessionOperations sessionRemote;
    public ActivityHeartRateSessionQuery sessionApi;
    public ActivityRepository sessionCache;
    public ActivityInfoLoader activityRepository;
    public ActivityCalorieCalculator activityLocalSource;
    public ActivityCalorieUseCase activityDetailsSource;
    public HeartRateSessionMapper sessionMapper;

    /**
     * Loads an {@link ActivityInfo2} for a specific activity.
     */
    @Nullable
    public Single<ActivityInfo2> loadActivityInfo(Long activityId) {
        // The load runs on the io scheduler and results are delivered on the scheduler from
        // AndroidSchedulers.mainThread().
        return activityRepository.loadActivityInfo(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Stores the {@link HeartRateSession} and maps its values to {@link TimestampedValue} items for the session graph.
     */
    public class SessionGraphMapper implements Func1<HeartRateSession, Single<List<TimestampedValue>>> {
        public SessionGraphMapper(HeartRateSessionLoader apply){

        }

        /**
         * Converts the session's own values; the second argument, the insert result, is not used.
         */
        public List<TimestampedValue> mapGraphEntries(HeartRateSession session, Integer ignored) {
            List<HeartRateValue> heartRateValues = session.heartRateValues;
            return sessionMapper.toHeartRates(heartRateValues);
        }

        @Override
        public Single<List<TimestampedValue>> call(final HeartRateSession session) {
            System.currentTimeMillis();
            // The mapping runs only after the insert Single succeeds, so a failed local save fails
            // the whole graph load instead of producing entries.
            return sessionRemote.insertHeartRateSession(session).map(ignored -> mapGraphEntries(session, ignored));
        }
    }

    /**
     * Maps the returned list of {@link HeartRateValue} objects from the cache to {@link TimestampedValue}
     */
    public class CachedSessionMapper implements Func1<List<HeartRateValue>, List<TimestampedValue>> {
        public CachedSessionMapper(HeartRateSessionLoader heartRateSessionLoader) {
        }

        @Override
        public List<TimestampedValue> call(List<HeartRateValue> heartRateValues) {
            return sessionMapper.toHeartRates(heartRateValues);
        }
    }

    /**
     * Loads the activity information from the data store when none was found.
     */
    public class SessionFallbackLoader implements Func1<ActivityInfo2, Single<ActivityInfo2>> {
        public long sessionId;

        public SessionFallbackLoader(long sessionId) {
            this.sessionId = sessionId;
        }

        @Override
        public Single<ActivityInfo2> call(ActivityInfo2 activityInfo) {
            // Null input means no info was found, so the planner's loadDay for sessionId and the
            // current time supplies one, with its duration zeroed by ActivityInfoPassthrough and
            // delivered on the main thread; non-null input is re-emitted unchanged as an immediate
            // Single.
            return activityInfo == null ? activityDataStore.loadDay(sessionId, Timestamp.Companion.now()).map(ActivityInfoPassthrough.INSTANCE).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()) : ScalarSynchronousSingle.create(activityInfo);
        }

        /**
         * Mutates the given info's activity rather than a copy, so every holder of that object
         * sees the zero duration.
         */
        public static ActivityInfo2 markHeartRate(ActivityInfo2 activityInfo) {
            Activity activity = activityInfo.activity;
            activity.updateDuration(Duration.ZERO);
            return activityInfo;
        }
    }

    /**
     * Applies the duration, calories and external origin to the activity and marks it done.
     */
    public class ActivityTypeSetter implements Func1<ActivityInfo2, ActivityInfo2> {
        /**
         * Duration and source that call writes onto the activity.
         */
        public Duration heartRateDevice;
        public HealthSource heartRateSource;

        public ActivityTypeSetter(Duration heartRateDevice, HealthSource heartRateSource) {
            this.heartRateDevice = heartRateDevice;
            this.heartRateSource = heartRateSource;
        }

        @Override
        public ActivityInfo2 call(ActivityInfo2 activityInfo) {
            // The duration is written before the calorie call, so calculateForInfo receives the
            // info with the new duration already set; each field change is followed by
            // markModified, and markDone comes last.
            Activity activity = activityInfo.activity;
            activity.updateDuration(heartRateDevice);
            activity.kcal = activityLocalSource.calculateForInfo(activityInfo);
            activity.markModified();
            activity.externalOrigin = heartRateSource;
            activity.markModified();
            activity.externalActivityId = "heart_rate";
            activity.markModified();
            activity.markDone();
            return activityInfo;
        }
    }

    /**
     * Stores the raw heart rate values and calculates the burned calories.
     */
    public class SessionMerger implements Func1<Integer, Single<?>> {
        public ActivityInfo2 activityInfo;
        public List<HeartRateValue> heartRateValues;

        public SessionMerger(ActivityInfo2 activityInfo, List<HeartRateValue> heartRateValues) {
            this.activityInfo = activityInfo;
            this.heartRateValues = heartRateValues;
        }

        @Override
        public Single<?> call(Integer ignored) {
            // The session insert and the calorie calculation are combined by SingleListOnSubscribe
            // into the one Single returned to the caller; the Integer input only triggers the work
            // and is not read.
            Single[] observables = new Single[2];
            HeartRateSession session = new HeartRateSession(null, activityInfo.activity.localId, activityInfo.activity.remoteId, heartRateValues, true);
            observables[0] = sessionRemote.insertHeartRateSession(session);
            observables[1] = activityDetailsSource.calculateCalories(activityInfo);
            List list = Arrays.asList(observables);
            SingleListOnSubscribe onSubscribe = new SingleListOnSubscribe<>(list);
            return Single.create(onSubscribe);
        }
    }
}
