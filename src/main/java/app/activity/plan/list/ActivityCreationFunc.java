/*
 * Turns the stored workout days of a plan into activity lists for each calendar day of a period.
 * call receives the day values found for the plan and walks from `from` to `till` one day at a
 * time. Each day whose weekday is in selectedDays gets an ActivityDayBuilder and a deferred Single
 * that reads that day's existing activities and builds the new ones. All per-day Singles are
 * zipped and their lists flattened into one list. If no day matches, an empty list is emitted
 * instead.
 */
package app.activity.plan.list;

import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityColumns;
import activity.db.write.ActivityDayBuilder;
import android.text.format.DateUtils;
import app.account.data.CursorUtils;
import app.activity.visibility.ElraLor;
import app.core.view.ViewUtils;
import app.database.operation.BuiltQueryOperation;
import app.database.query.SqlBuilder;
import app.measure.quantity.ClampedMeasure;
import app.plan.instance.BribeRio;
import app.units.Timestamp;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityCreationFunc<T, R> implements rx.functions.Func1 {
    public final BribeRioLoader loader;
    public final ElraLor elraLor;
    public final Timestamp from;
    public final Timestamp till;
    public final BribeRio bribeRio;
    /**
     * Calendar weekday numbers in the locale's week order, as built by SelectedDaysFunc;
     * membership decides which dates get activities.
     */
    public final ArrayList selectedDays;
    public final ClampedMeasure userWeight;

    public ActivityCreationFunc(BribeRioLoader loader, ElraLor elraLor, Timestamp from, Timestamp till, BribeRio bribeRio, ArrayList selectedDays, ClampedMeasure userWeight) {
        this.loader = loader;
        this.elraLor = elraLor;
        this.from = from;
        this.till = till;
        this.bribeRio = bribeRio;
        this.selectedDays = selectedDays;
        this.userWeight = userWeight;
    }

    /**
     * `o` is the list of distinct day values queried by SelectedDaysFunc; only its size is read
     * here, as the length of the workout-day cycle.
     */
    @Override public Object call(Object o) {
        List dayIds = (List) o;
        BribeRioLoader loader = this.loader;
        Intrinsics.checkNotNullExpressionValue(dayIds, "dayIds");
        if (loader == null) {
            throw null;
        }

        // Check if list size is zero, because zero divisor isn't allowed for the mod calculation
        // when zero, just return an empty list
        int dayIdsSize = dayIds.size();

        // Create an list for the observables of the scheduled days
        ArrayList dayObservables = new ArrayList<>();

        // Set a counter for the workout days
        int id = 0;

        // Declared outside the loop because the update clause reads the value assigned at the
        // bottom of each pass.
        Calendar calendar;

        // For each day until the till date
        for (Timestamp day = from; !day.isAfter(till) && dayIdsSize != 0 && selectedDays.size() > 0;
                day = Timestamp.Companion.ofMillis(calendar.getTimeInMillis())) {
            // Check if day of week is selected
            final int weekDay = day.toCalendar().get(Calendar.DAY_OF_WEEK);

            // The workout-day counter moves only on matching dates and wraps at the list size.
            // With 3 day values and Mon/Wed/Fri selected over two weeks, the days get 0, 1, 2, 0,
            // 1, 2.
            if (selectedDays.contains(weekDay)) {
                // Get day of the week as text to be able to log it for debugging purpose
                String dayOfWeekString = DateUtils.getDayOfWeekString(weekDay, DateUtils.LENGTH_MEDIUM);

                // Log the scheduled workout
                CursorUtils.logBreadcrumb(app.common.util.CommonUtilsKt.newBuilderWithString("scheduleWorkout: ").append(from.toIsoString()).append(", workoutday=").append(id).append(", weekday=").append(dayOfWeekString).toString());

                // Fails with an uninitialized-property exception if the loader's factory was never
                // injected.
                if (loader.activityFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityFactory");
                    throw null;
                }

                // Schedule a workout for the selected day with the given id
                Long localId = elraLor.localId;
                // Both the plan definition and the instance must already have local ids (stored
                // rows); a null id throws here.
                Intrinsics.checkNotNull(localId);
                long planId = localId;
                Long localId2 = bribeRio.localId;
                Intrinsics.checkNotNull(localId2);
                long instanceId = localId2;
                Intrinsics.checkNotNullParameter(day, "day");
                Intrinsics.checkNotNullParameter(userWeight, "userWeight");
                ActivityDayBuilder dayBuilder = new ActivityDayBuilder(planId, id, instanceId, day, userWeight);

                // Build an observable that can be run separately
                long elraLorId = planId;
                // The day filter uses the builder's sourceId field rather than the loop counter
                // directly.
                int dayIndex = dayBuilder.sourceId;

                // Builds a select of activity local ids from the activity table, then appends AND
                // clauses for this plan id, this day index and a deleted flag of 0.
                SqlBuilder queryBuilder = new SqlBuilder();

                String[] arrayOfString = new String[1];
                if (ActivityColumns.Companion == null) throw null;
                arrayOfString[0] = ActivityColumns.LOCAL_ID;
                queryBuilder.select(arrayOfString);

                String[] tables = new String[1];
                if (ActivityColumns.Companion == null) throw null;
                tables[0] = ActivityColumns.TABLE;
                queryBuilder.appendColumns("FROM", tables);

                if (ActivityColumns.Companion == null) throw null;
                app.common.util.CommonUtilsKt.configureAndInit(queryBuilder, "WHERE", ActivityColumns.PLAN_DEFINITION_LOCAL_ID, queryBuilder, "SqlQueryBuilder()\n      \u2026        .where(TIMESTAMP)");

                if (ActivityColumns.Companion == null) throw null;
                app.common.util.CommonUtilsKt.configureWithLong(queryBuilder, "AND", ActivityColumns.PLAN_DEFINITION_LOCAL_ID, elraLorId);

                if (ActivityColumns.Companion == null) throw null;
                app.common.util.CommonUtilsKt.configureWithInt(queryBuilder, "AND", ActivityColumns.DAY, dayIndex);

                if (ActivityColumns.Companion == null) throw null;
                SqlBuilder.BuiltQuery query = app.common.util.CommonUtilsKt.buildConfigured(queryBuilder, "AND", ActivityColumns.DELETED, 0);
                Intrinsics.checkNotNullExpressionValue(query, "query");
                // CursorToIds, an inner class of this day's builder, turns the cursor into the
                // list of matching ids.
                rx.Single localIdsSingle = new BuiltQueryOperation(query).asSingle().map(dayBuilder.new CursorToIds());

                Intrinsics.checkNotNullExpressionValue(localIdsSingle, "SelectDatabaseOperation(\u2026ap(MapCursorToLocalIds())");
                ActivityDatabaseQuery activityDatabaseQuery = dayBuilder.activityMapper;
                if (activityDatabaseQuery == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
                    throw null;
                }
                // Combines the existing ids with the next activity order for the active user on
                // this date; ActivityInfoSingles merges them, and SinglesZipper flat-maps the
                // result into this day's Single.
                rx.Single dayActivities = rx.Single.zip(localIdsSingle, activityDatabaseQuery.getNextActivityOrder((long) dayBuilder.userDetails.getActiveUserId(), dayBuilder.day), dayBuilder.new ActivityInfoSingles()).flatMap(dayBuilder.new SinglesZipper());

                Intrinsics.checkNotNullExpressionValue(dayActivities, "Single.zip(\n            \u2026sIntoList()\n            )");

                // Nothing runs yet: subscribing later starts the query and inserts on the io
                // scheduler, and results are delivered there too.
                rx.Single scheduledDay = dayActivities.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

                Intrinsics.checkNotNullExpressionValue(scheduledDay, "createPlanActivitiesForD\u2026bserveOn(Schedulers.io())");

                // Move on to the next workout day and collect the observable
                id = (id + 1) % dayIdsSize;
                // Kept cold until the zipped Single at the end is subscribed, so all days run
                // together only then.
                dayObservables.add(scheduledDay);
            }
            // Moves one day ahead; the end date itself is
            // included because the loop stops only after it.
            calendar = day.toCalendar();
            // Adding to DAY_OF_YEAR carries into the year, so a December 31 is followed by January
            // 1.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }

        ArrayList emptyList = new ArrayList<>();
        // Emitted when no date matched, which includes the case where dayIds or selectedDays is
        // empty.
        rx.Single single = rx.internal.util.ScalarSynchronousSingle.create(emptyList);
        if (!dayObservables.isEmpty()) {
            // Waits for every day's Single; FlattenListFunc then joins the per-day lists in date
            // order into one list.
            single = ViewUtils.zipSingles(dayObservables).map(FlattenListFunc.INSTANCE);
        }

        Intrinsics.checkNotNullExpressionValue(single, "single");
        return single;
    }
}
