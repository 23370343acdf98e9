package app.activity.selector;

import app.player.model.ItemLinker;
import app.userprofile.UserProfileManager;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityColumns;
import activity.plan.Activity;
import android.database.Cursor;
import app.core.list.ListItem;
import app.database.operation.DatabaseOperation;
import app.player.model.PlayerItem;
import app.units.Timestamp;
import java.util.ArrayList;
import java.util.List;
import rx.SingleSubscriber;
import rx.functions.Func1;

/**
 * Shared holder filled after construction; ActivityGrouper reads planGrouper and
 * dorteNorListItemGrouper from it.
 */
public final class GroupingDependencies {
    public ColumnNamer cursorMapper;
    public ActivityDatabaseQuery dataMapper;
    public PlanGroups planGrouper;
    public ItemLinker dorteNorListItemGrouper;
    public UserProfileManager timeFormatter;

    /**
     * The list of one diary day: the active user's activities planned for that day (not deleted),
     * each joined with its definition and mapped to a row, then grouped by plan instance and
     * linked (ActivityGrouper).
     */
    public final rx.Single<List<ListItem>> findItemsForDay(Timestamp day) {
        // The activity's columns come last, so that the names both tables have (_id, remote_id) read the activity's.
        final String sql = "SELECT " + app.activity.store.ActivityColumns.TABLE_NAME + ".*, " + ActivityColumns.TABLE_NAME + ".* FROM " + ActivityColumns.TABLE_NAME
                + " JOIN " + app.activity.store.ActivityColumns.TABLE_NAME + " ON "
                + cursorMapper.qualifyPlanColumn(ActivityColumns.ACTIVITY_DEFINITION_ID) + " = "
                + app.activity.store.ActivityColumns.TABLE_NAME + "." + app.activity.store.ActivityColumns.REMOTE_ID
                + " WHERE " + cursorMapper.qualifyPlanColumn(ActivityColumns.TIMESTAMP) + " >= ?"
                + " AND " + cursorMapper.qualifyPlanColumn(ActivityColumns.TIMESTAMP) + " <= ?"
                + " AND " + cursorMapper.qualifyPlanColumn(ActivityColumns.USER_ID) + " = ?"
                + " AND " + cursorMapper.qualifyPlanColumn(ActivityColumns.DELETED) + " = 0"
                + " ORDER BY " + cursorMapper.qualifyPlanColumn(ActivityColumns.ORDER);
        final String[] args = {
                String.valueOf(day.getStartOfDay().getMillis()),
                String.valueOf(day.getEndOfDay().getMillis()),
                String.valueOf(timeFormatter.getActiveUserId())
        };
        rx.Single<Cursor> cursorSingle = new DatabaseOperation<Cursor>() {
            @Override
            public Cursor runOperation() {
                return database.rawQuery(sql, args);
            }

            @Override
            public void notifySubscriber(Cursor result, SingleSubscriber<? super Cursor> subscriber) {
                subscriber.onSuccess(result);
            }
        }.asSingle();
        return cursorSingle.map(new Func1<Cursor, List<PlayerItem>>() {
            @Override
            public List<PlayerItem> call(Cursor cursor) {
                List<PlayerItem> items = new ArrayList<>();
                try {
                    while (cursor.moveToNext()) {
                        items.add(cursorMapper.activityMapper.mapCursor(cursor));
                    }
                } finally {
                    cursor.close();
                }
                return items;
            }
        }).map(new Func1<List<PlayerItem>, List<ListItem>>() {
            @Override
            @SuppressWarnings("unchecked")
            public List<ListItem> call(List<PlayerItem> items) {
                return (List<ListItem>) new ActivityGrouper<Object, Object>(GroupingDependencies.this).call(items);
            }
        });
    }

    /**
     * Whether the plan instance (by its local id) holds activities of the given plan day on
     * days after [day] (the instance is the user's own): the days the new activities of this day could be added to.
     */
    public final rx.Single<Boolean> hasActivities(final int planDayIndex, final int userId, final long bribeRioLocalId, final long bribeRioRemoteId, final Timestamp day) {
        return findLaterPlanDays(planDayIndex, bribeRioLocalId, day).map(new Func1<List<Timestamp>, Boolean>() {
            @Override
            public Boolean call(List<Timestamp> days) {
                return !days.isEmpty();
            }
        });
    }

    /** Those later days of the plan day (each day's start, once), among the plan instance's dated rows. */
    public final rx.Single<List<Timestamp>> findLaterPlanDays(final int planDayIndex, final long bribeRioLocalId, final Timestamp day) {
        return dataMapper.getBribeRioActivities(bribeRioLocalId).map(new Func1<List<Activity>, List<Timestamp>>() {
            @Override
            public List<Timestamp> call(List<Activity> activities) {
                List<Timestamp> days = new ArrayList<>();
                java.util.Set<Long> seen = new java.util.HashSet<>();
                for (Activity activity : activities) {
                    boolean samePlanDay = activity.planDayIndex != null && activity.planDayIndex == planDayIndex;
                    boolean later = activity.plannedFor != null && activity.plannedFor.isAfter(day.getEndOfDay());
                    if (samePlanDay && later && seen.add(activity.plannedFor.getStartOfDay().getMillis())) {
                        days.add(activity.plannedFor.getStartOfDay());
                    }
                }
                return days;
            }
        });
    }
}
