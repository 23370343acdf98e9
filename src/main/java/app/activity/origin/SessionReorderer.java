/*
 * Copies a list of activities onto one day as new rows with consecutive positions after that day's
 * highest one. reindex reads the maximum position once and maps each id's loaded info through
 * ReorderMapper into a fresh Activity with a random UUID and the target date. It collects these
 * with MergedObservableSource, which drops nulls, and hands the list to ReorderSaver, which
 * inserts it through ActivityRepository. Subscription runs on io, and results arrive on the main
 * thread. The constructor wires its collaborators from the app graph the same way
 * SessionRenumberer does.
 */
package app.activity.origin;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import activity.db.ActivityColumns;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.component.lifecycle.CacheComponent;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import o1.v.c.Intrinsics;
import dagger.internal.Preconditions;

import rx.schedulers.Schedulers;

public class SessionReorderer {

    public SQLiteDatabase database;
    public ActivityCalorieCalculator positionResolver;
    public ActivityRepository sessionWriter;
    public ActivityInfoLoader repository;
    public UserProfileManager preferences;

    public final Timestamp range;
    public final List<Long> activityIds;


    public SessionReorderer(List<Long> activityIds, Timestamp range) {
        this.activityIds = activityIds;
        this.range = range;

        AppGraph appGraph = ViewUtils.getAppGraph();
        Preconditions.checkBuilderRequirement(appGraph, AppGraph.class);
        CacheComponent cache = new CacheComponent(appGraph, null);

        SQLiteDatabase db = cache.appComponent.getDatabase();
        Preconditions.checkNotNull(db, "Cannot return null from a non-@Nullable component method");
        database = db;
        repository = cache.provideRootComponent();
        positionResolver = cache.provideCoachComponent();
        ActivityRepository writer = new ActivityRepository();
        writer.activityMapper = cache.provideCoachRepository2();
        sessionWriter = writer;
        preferences = cache.provideCoreConfig();
    }


    public Single<Integer> reindex() {

        Timestamp range = this.range;

        // Calculation of the position to re-index the activities.
        final int startPosition = (int) synchronizedMaxPosition(range);

        List<Single<Activity>> observables = new ArrayList<>();

        for (int i = 0; i < activityIds.size(); i++) {
            final long activityId = activityIds.get(i);
            // For a highest position of 2, ids [a, b] get positions 3 and 4 in list order.
            final int position = startPosition + i;
            final Timestamp plannedFor = range;
            // map rather than flatMap, because building the copy needs no further I/O; saving
            // happens once for the whole list afterwards.
            Single<Activity> observable2 = repository.loadActivityInfo(activityId)
                    .map(new ReorderMapper(plannedFor, position));
            observables.add(observable2);
        }

        // This will yield one collection of all our activities.
        Single<List<Activity>> colletor = Single.create(new MergedObservableSource(observables));

        // Save and return all the activities
        return colletor
                .flatMap(new ReorderSaver())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    // Gets the position after the highest one in the database for the range that is being reordered.
    private long synchronizedMaxPosition(Timestamp range) {
        // Locking on this instance serializes the max-position query between concurrent reindex
        // calls on the same object.
        synchronized (this) {
            StringBuilder sql = new StringBuilder()
                    .append("select max(").append(ActivityColumns.POSITION).append(") from ").append(ActivityColumns.TABLE)
                    .append(" where ").append(ActivityColumns.PLANNED_FOR).append(">=? and ").append(ActivityColumns.PLANNED_FOR).append("<=?");
            SQLiteStatement statement = database.compileStatement(sql.toString());
            statement.bindLong(1, range.getStartOfDay().getMillis());
            statement.bindLong(2, range.getEndOfDay().getMillis());

            // One past the current maximum, so the copies sort after every activity already on
            // that day.
            return statement.simpleQueryForLong() + 1;
        }
    }

    public class ReorderSaver implements Func1<List<Activity>, Single<Integer>> {
        @Override
        public Single<Integer> call(List<Activity> activities) {

            // All copies go through a single insert call, and its integer result becomes the
            // result of reindex.
            return sessionWriter.insertActivities(activities);
        }
    }


    /**
     * Builds a new Activity from a loaded one, keeping most fields but setting the completion
     * flag, position, target date and a fresh UUID.
     */
    public class ReorderMapper implements Func1<ActivityInfo2, Activity> {
        public final int position;
        public final Timestamp range;

        public ReorderMapper(Timestamp plannedFor, int position) {
            this.range = plannedFor;
            this.position = position;
        }

        @Override
        public Activity call(ActivityInfo2 info) {
            // A null info yields null, which NonNullListCollector later drops, so no row is
            // inserted for it.
            if (info == null) {
                return null;
            }

            Activity original = info.activity;
            Intrinsics.c(original);

            // Calories keep the original value unless the copy counts as completed.
            int newKcal = original.kcal;

            // Completion is derived from whether the range starts before the current sync time;
            // with coaching features the comparison uses the start of that current timestamp
            // instead.
            boolean completed = range.getStartOfDay().isBefore(Timestamp.Companion.now());
            if (preferences.hasCoachingFeatures()) {
                completed = range.getStartOfDay().isBefore(Timestamp.Companion.now().getStartOfDay());
            }

            // Only completed copies get calories recalculated from the loaded info.
            if (completed) {
                newKcal = positionResolver.calculateForInfo(info);
            }

            // Unlike SessionRenumberer, the date passed is range itself, not its start of day, and
            // the original row is left in place.
            Activity update = new Activity(null, null,
                    original.definitionRemoteId,
                    original.userId,
                    original.restPeriodAfterExercise,
                    original.steps,
                    original.duration,
                    completed,
                    newKcal,
                    original.speed,
                    original.distance,
                    original.bribeRioLocalId,
                    original.bribeRioRemoteId,
                    original.elraLorLocalId,
                    original.elraLorRemoteId,
                    original.planDayIndex,
                    position,
                    range,
                    original.modified,
                    original.sets, original.setType,
                    original.workoutNote, original.personalNote,
                    original.externalActivityId, original.externalOrigin,
                    original.linkedToNextInOrder,
                    UUID.randomUUID().toString(),
                    null, null, true, false
            );

            return update;
        }
    }

}
