/*
 * Loads a plan's linked activities for the day editor as a Single. It builds a join query over the
 * linked-activity and activity tables, maps each row to a LinkedActivityItem, groups the items by
 * day, and then replaces each day's list with the linked groups from the ItemLinker. The
 * repository is read when loadDaysWithActivities is called, while the grouper is read only inside
 * the last mapping step; both must be set by then, or the chain ends in throw null.
 */
package app.workout.editor.days;

import activity.db.ActivityColumns;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.player.model.ItemLinker;
import rx.Single;
import rx.functions.Func1;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import o1.v.c.Intrinsics;

public final class WorkoutEditorDaysLoader {

    /**
     * Read in the final map step, so it may be assigned after loadDaysWithActivities returns but
     * must be set before the Single emits.
     */
    public ItemLinker dorteNorListItemGrouper;

    public LinkedActivityRepository repository;
    
    /**
     * Emits the activities of the plan with the given local id, grouped by sort order and then into
     * linked groups.
     */
    public final Single<LinkedHashMap<Integer, List<ListItem>>> loadDaysWithActivities(long dayInFuture) {
        LinkedActivityRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.m("repository");
            throw null;
        }

        StringBuilder builder = new StringBuilder();
        StringBuilder joinBuilder = builder.append(repository.qualifyLinkedColumn(ActivityColumns.ACTIVITY_ID)).append(" = ");
        // Join condition: the linked activity id equals the activity remote id, with both columns
        // table-qualified.
        String joinCondition = joinBuilder.append(repository.qualifyActivityColumn(app.activity.store.ActivityColumns.REMOTE_ID)).toString();

        SqlBuilder query = new SqlBuilder();
        // LinkedActivityCursorMapper finds the DAY column by name, and the "*" over the linked
        // table is what supplies it.
        String[] columns = new String[8];
        columns[0] = repository.qualifyLinkedColumn("*");
        columns[1] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.MALE_THUMB);
        columns[2] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.FEMALE_THUMB);
        columns[3] = repository.qualifyLinkedColumn(ActivityColumns.DEFINITION_REMOTE_ID);
        columns[4] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.NAME);
        columns[5] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.TITLE);
        columns[6] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.ACTIVITY_TYPE);
        columns[7] = repository.qualifyActivityColumn(app.activity.store.ActivityColumns.HAS_REPS);
        query.select(columns);

        String[] tables = new String[2];
        tables[0] = ActivityColumns.TABLE_NAME;
        tables[1] = app.activity.store.ActivityColumns.TABLE_NAME;
        // With both tables in FROM and the join only in WHERE, a linked row that has no matching
        // activity row gives no result row.
        query.appendColumns("FROM", tables);
        query.appendCondition("WHERE", joinCondition);
        // Limits rows to the activities of the given plan.
        app.common.util.CommonUtilsKt.configureWithLong(query, "AND", repository.qualifyLinkedColumn(ActivityColumns.PLAN_DEFINITION_LOCAL_ID), dayInFuture);
        query.appendCondition("AND", repository.qualifyLinkedColumn(ActivityColumns.PLAN_INSTANCE_LOCAL_ID));
        // Rows tied to a plan instance are excluded; only rows whose instance local id is NULL
        // remain.
        query.whereNull();

        String[] ordering = new String[2];
        ordering[0] = new StringBuilder().append(repository.qualifyLinkedColumn(ActivityColumns.SORT_ORDER)).append(" ASC").toString();
        ordering[1] = new StringBuilder().append(repository.qualifyLinkedColumn(ActivityColumns.LOCAL_ID)).append(" ASC").toString();
        // Rows sort by the SORT_ORDER column and then by local id, so both the order inside each
        // day and the order in which days first appear follow this sort.
        query.appendColumns("ORDER BY", ordering);

        Single findByElraLor = app.common.util.CommonUtilsKt.buildFromConfig(query.build())
                .map(new CursorListMapper<>(repository.cursorMapper))
                .map(items -> repository.groupByDay((List<GroupedItem>) items))
                .map(new Func1() {
                    @Override
                    public Object call(Object o) {
                        LinkedHashMap daysWithActivityListItems = (LinkedHashMap) o;
                        Iterable entries = daysWithActivityListItems.entrySet();
                        Intrinsics.d(entries, "daysWithActivityListItems.entries");

                        for (Map.Entry dayEntry : (Iterable<Map.Entry>) entries) {
                            ItemLinker grouper = dorteNorListItemGrouper;
                            if (grouper != null) {
                                Object value = dayEntry.getValue();
                                Intrinsics.d(value, "dayEntry.value");
                                List dayItems = (List) value;
                                List groupedItems = grouper.linkItems(dayItems, LinkedActivityFilter.instance);
                                // Putting a new value under an existing key is not a structural
                                // change, so replacing entries while iterating the entry set is
                                // allowed and keeps the keys and their order.
                                daysWithActivityListItems.put(dayEntry.getKey(), groupedItems);
                            } else {
                                Intrinsics.m("dorteNorListItemGrouper");
                                throw null;
                            }
                        }

                        return daysWithActivityListItems;
                    }
                });
    
        Intrinsics.d(findByElraLor, "repository.findByPlanDef\u2026tItems\n                })");
        return ViewUtils.applySchedulers(findByElraLor);
    }
}
