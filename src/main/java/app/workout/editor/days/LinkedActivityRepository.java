/*
 * Builds table-qualified column names for the two tables joined by WorkoutEditorDaysLoader, holds
 * the cursor mapper that turns the query's rows into items, and groups the resulting items by
 * their group key.
 */
package app.workout.editor.days;

import activity.db.ActivityColumns;
import app.core.list.ListItem;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import app.common.util.CommonUtilsKt;

public class LinkedActivityRepository {

    public LinkedActivityCursorMapper cursorMapper;

    public final String qualifyLinkedColumn(String column) {
        // The two qualify methods differ only in the table name they prefix: activity.db's
        // ActivityColumns for linked rows, and app.activity.store's for activity rows.
        return CommonUtilsKt.appendThreeStrings(new StringBuilder(), ActivityColumns.TABLE_NAME, ".", column);
    }

    public final String qualifyActivityColumn(String column) {
        return CommonUtilsKt.appendThreeStrings(new StringBuilder(), app.activity.store.ActivityColumns.TABLE_NAME, ".", column);
    }

    // Groups the items by their group key, keeping the order in which the keys first appear.
    public final LinkedHashMap<Integer, List<ListItem>> groupByDay(List<GroupedItem> activityList) {
        LinkedHashMap<Integer, List<ListItem>> daysWithActivityListItems = new LinkedHashMap<>();

        for (int i = 0; i < activityList.size(); ++i) {
            GroupedItem item = activityList.get(i);
            int dayKey = item.getGroupKey();

            List<ListItem> dorteNor = new ArrayList<ListItem>();
            if (daysWithActivityListItems.containsKey(dayKey)) {
                dorteNor = daysWithActivityListItems.get(dayKey);
            }

            dorteNor.add(item);
            // Putting an existing key again keeps its first-seen position in a LinkedHashMap; for
            // example, keys 2, 1, 2 on items a, b, c give {2=[a, c], 1=[b]}.
            daysWithActivityListItems.put(dayKey, dorteNor);
        }

        return daysWithActivityListItems;
    }
}
