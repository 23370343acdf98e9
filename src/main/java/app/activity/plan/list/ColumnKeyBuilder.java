/*
 * Builds qualified "table.column" names for two tables. For example, key "x" becomes TABLE_NAME +
 * "." + "x".
 */
package app.activity.plan.list;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;

public class ColumnKeyBuilder {
    public ActivityCursorMapper activityItemMapper;

    /**
     * Uses activity.db.ActivityColumns, while qualifyActivityKey uses the app.activity.store table
     * name.
     */
    public final String qualifyKey(String key) {
        return CommonUtilsKt.appendThreeStrings(new StringBuilder(), ActivityColumns.TABLE_NAME, ".", key);
    }

    public final String qualifyActivityKey(String key) {
        return CommonUtilsKt.appendThreeStrings(new StringBuilder(), app.activity.store.ActivityColumns.TABLE_NAME, ".", key);
    }


}
