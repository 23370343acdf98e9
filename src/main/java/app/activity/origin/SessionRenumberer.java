/*
 * Moves a list of existing activities to one day and gives them consecutive positions after that
 * day's highest one, updating each row in place. The constructor takes the database, info loader,
 * calorie calculator, repository mapper and profile manager from the app graph. reindex reads the
 * maximum position once, then builds one Single per id that loads the activity's info and passes
 * it to RenumberMapper with its position. It combines these Singles with SingleListOnSubscribe.
 * The result subscribes on io and is observed on the main thread.
 */
package app.activity.origin;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import activity.db.ActivityColumns;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.component.lifecycle.CacheComponent;
import app.core.util.SingleListOnSubscribe;
import app.core.view.ViewUtils;
import app.di.component2.AppGraph;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.internal.util.ScalarSynchronousSingle;
import o1.v.c.Intrinsics;
import dagger.internal.Preconditions;

import rx.schedulers.Schedulers;

public class SessionRenumberer {

    public SQLiteDatabase database;
    public ActivityCalorieCalculator positionResolver;
    public ActivityInfoLoader repository;
    public ActivityRepository sessionWriter;
    public UserProfileManager preferences;

    public final List<Long> activityIds;
    public final Timestamp range;


    public SessionRenumberer(List<Long> activityIds, Timestamp range) {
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

        // Iterate each id and add its mapper to the list of active observables.
        List<Single<Integer>> observables = new ArrayList<>();
        for (int i = 0; i < activityIds.size(); i++) {
            final long activityId = activityIds.get(i);
            // Positions follow list order: if the day's highest position is 4, the start is 5, so
            // ids [a, b, c] get 5, 6 and 7.
            final int position = startPosition + i;
            final Timestamp plannedFor = range;
            // flatMap is used because each mapper returns the Single from the repository update
            // rather than a plain value.
            Single<Integer> observable = repository.loadActivityInfo(activityId)
                    .flatMap(new RenumberMapper(plannedFor, position));
            observables.add(observable);
        }

        // This will yield one collection.
        SingleListOnSubscribe onSubscribe = new SingleListOnSubscribe<>(observables);
        Single<Integer> observable = Single.create(onSubscribe);

        // Save all the activities.
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Gets the position after the highest one in the database for the range that is being reordered.
    private long synchronizedMaxPosition(Timestamp range) {
        // Locking on this instance serializes the query against concurrent reindex calls on the
        // same object.
        synchronized (this) {
            StringBuilder sql = new StringBuilder().append("select max(").append(ActivityColumns.POSITION).append(") from ").append(ActivityColumns.TABLE).append(" where ").append(ActivityColumns.PLANNED_FOR).append(">=? and ").append(ActivityColumns.PLANNED_FOR).append("<=?");
            SQLiteStatement statement = database.compileStatement(sql.toString());
            statement.bindLong(1, range.getStartOfDay().getMillis());
            statement.bindLong(2, range.getEndOfDay().getMillis());

            // One past the maximum, so new positions never collide with existing ones; a highest
            // position of 7 gives 8.
            return statement.simpleQueryForLong() + 1;
        }
    }

    /**
     * Rewrites one loaded activity for the target day: completion flag, calories, order and
     * planned date, then saves it.
     */
    public class RenumberMapper implements Func1<ActivityInfo2, Single<Integer>> {
        public final int position;
        public final Timestamp range;

        public RenumberMapper(Timestamp plannedFor, int position) {
            this.range = plannedFor;
            this.position = position;
        }

        @Override
        public Single<Integer> call(ActivityInfo2 toUpdate) {
            Activity activity = toUpdate.activity;
            Intrinsics.c(activity);
            // An activity already planned after the target day is left unchanged and emits 0
            // instead of an update result.
            if (range.isBefore(activity.plannedFor)) {
                return ScalarSynchronousSingle.create(0);
            }

            // With the target day starting today at midnight and the time now 10:00, the default
            // check marks the activity done. With coaching features the check compares against
            // today's midnight, so today counts as not done.
            boolean completed = range.getStartOfDay().isBefore(Timestamp.Companion.now());
            if (preferences.hasCoachingFeatures()) {
                completed = range.getStartOfDay().isBefore(Timestamp.Companion.now().getStartOfDay());
            }

            if (completed) {
                activity.markDone();
            } else {
                activity.markNotDone();
            }

            // Each field change is followed by markModified so the update writes all of them.
            activity.kcal = positionResolver.calculateForInfo(toUpdate);
            activity.markModified();

            activity.order = position;
            activity.markModified();

            // And move the activity to the new day.
            Intrinsics.e(range, "value");
            // The stored date is the start of the target day, not the raw timestamp held in range.
            activity.plannedFor = range.getStartOfDay();
            activity.markModified();

            return sessionWriter.updateActivity(activity);
        }
    }
}
