/*
 * Second step of BribeRioLoader.loadPlanInstances, receiving the saved plan instance. It puts the
 * selected weekdays into the default locale's week order. It then queries the distinct day values
 * of the plan's non-deleted activities. Both lists are handed to ActivityCreationFunc, which
 * schedules the activities across the date range.
 */
package app.activity.plan.list;

import activity.db.ActivityColumns;
import app.activity.visibility.ElraLor;
import app.database.operation.BuiltQueryOperation;
import app.database.query.SqlBuilder;
import app.measure.quantity.ClampedMeasure;
import app.plan.db.CursorIntListMapper;
import app.plan.instance.BribeRio;
import app.units.Timestamp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class SelectedDaysFunc<T, R> implements rx.functions.Func1 {
    public final BribeRioLoader loader;
    public final ElraLor elraLor;
    public final Timestamp from;
    public final Timestamp till;
    /**
     * Calendar DAY_OF_WEEK values, 1 for Sunday through 7 for Saturday, in no particular order.
     */
    public final Set selectedDays;
    public final ClampedMeasure userWeight;

    public SelectedDaysFunc(BribeRioLoader loader, ElraLor elraLor, Timestamp from, Timestamp till, Set selectedDays, ClampedMeasure userWeight) {
        this.loader = loader;
        this.elraLor = elraLor;
        this.from = from;
        this.till = till;
        this.selectedDays = selectedDays;
        this.userWeight = userWeight;
    }

    @Override public Object call(Object o) {
        BribeRio bribeRio = (BribeRio) o;
        BribeRioLoader loader = this.loader;
        Intrinsics.checkNotNullExpressionValue(bribeRio, "bribeRio");
        if (loader == null) {
            throw null;
        }

        // Create an list for the workout days
        ArrayList dayIds = new ArrayList<>(7);

        // Collect the selected weekdays, starting at the first day of the week of the locale
        Calendar calendar = Calendar.getInstance();
        Intrinsics.checkNotNullExpressionValue(calendar, "calendar");
        // Depends on the default locale, for example Calendar.SUNDAY (1) or Calendar.MONDAY (2).
        int firstDay = calendar.getFirstDayOfWeek();

        // With firstDay 2, d = 0 gives (0+2-1)%7+1 = 2 (Monday) and d = 6 gives (6+1)%7+1 = 1
        // (Sunday), so Sunday comes last.
        for (int d = 0; d <= 6; d++) {
            // Calendar weekdays run from 1 to 7
            int day = (d + firstDay - 1) % 7 + 1;
            // Only values 1 to 7 can be picked, each at most once, so out-of-range entries in the
            // set are dropped.
            if (selectedDays.contains(day)) dayIds.add(Integer.valueOf(day));
        }

        // Get a list of the days that have activities in the plan definition
        if (loader.elraLorRepository == null) {
            // Fails with an uninitialized-property exception if the repository was never injected.
            Intrinsics.throwUninitializedPropertyAccessException("elraLorRepository");
            throw null;
        }
        Long localId = elraLor.localId;
        // The plan definition must already have a local id; a null throws here.
        Intrinsics.checkNotNull(localId);
        long currentPlanId = localId;
        // Builds a select of the DAY column from the activity table, filtered on this plan's id
        // and a deleted flag of 0.
        SqlBuilder queryBuilder = new SqlBuilder();

        String[] arrayOfString = new String[1];
        if (ActivityColumns.Companion == null) throw null;
        arrayOfString[0] = ActivityColumns.DAY;
        queryBuilder.select(arrayOfString);

        String[] tables = new String[1];
        if (ActivityColumns.Companion == null) throw null;
        tables[0] = ActivityColumns.TABLE;
        queryBuilder.appendColumns("FROM", tables);

        if (ActivityColumns.Companion == null) throw null;
        app.common.util.CommonUtilsKt.configureWithLong(queryBuilder, "WHERE", ActivityColumns.PLAN_DEFINITION_LOCAL_ID, currentPlanId);

        if (ActivityColumns.Companion == null) throw null;
        app.common.util.CommonUtilsKt.configureAndInit(queryBuilder, "AND", ActivityColumns.PLAN_DEFINITION_LOCAL_ID, queryBuilder, "SqlQueryBuilder()\n      \u2026(ActivityColumns.TIMESTAMP)");

        if (ActivityColumns.Companion == null) throw null;
        app.common.util.CommonUtilsKt.configureWithInt(queryBuilder, "AND", ActivityColumns.DELETED, 0);

        String[] groupColumns = new String[1];
        if (ActivityColumns.Companion == null) throw null;
        groupColumns[0] = ActivityColumns.DAY;
        // Grouping yields one row per distinct day; activities on days 0, 0, 1 and 2 give three
        // rows and a cycle length of 3 downstream.
        queryBuilder.appendColumns("GROUP BY", groupColumns);

        SqlBuilder.BuiltQuery query = queryBuilder.build();
        Intrinsics.checkNotNullExpressionValue(query, "query");

        // The cursor is mapped to an integer list that arrives in ActivityCreationFunc.call as its
        // dayIds.
        rx.Single dayIdsSingle = new BuiltQueryOperation(query).asSingle().map(CursorIntListMapper.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(dayIdsSingle, "SelectDatabaseOperation(\u2026 dayIds\n                }");

        // The ordered weekday list becomes ActivityCreationFunc.selectedDays, while the query
        // result becomes its dayIds input.
        rx.Single activitiesSingle = dayIdsSingle.flatMap(new ActivityCreationFunc<>(loader,
                elraLor, from, till, bribeRio, dayIds, userWeight));

        Intrinsics.checkNotNullExpressionValue(activitiesSingle, "elraLorRepository\u2026    )\n\n                })");
        return activitiesSingle;
    }
}
