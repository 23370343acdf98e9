/*
 * Inserts a list of activities into the activity table, one row per Activity, and writes each new
 * row id back into its Activity.
 */
package activity.db.write;

import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import activity.db.ActivityColumns;
import activity.plan.Activity;
import activity.plan.ActivityMapper;
import app.database.operation.ListSumOperation;
import app.di.AppComponentImpl;
import app.core.view.ViewUtils;

public final class ActivityInserter extends ListSumOperation {
    public ActivityMapper activityMapper;

    public ActivityInserter(List activities) {
        super(activities);
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        this.activityMapper = ((AppComponentImpl) builder.build()).createBribeRioStore();
    }

    @Override
    public int measureItem(Object obj) {
        Activity activity = (Activity) obj;
        SQLiteDatabase database = this.database;
        String tableName = ActivityColumns.tableName;
        ActivityMapper mapper = this.activityMapper;
        // insert returns the new row id, or -1 when the row could not be written. Only a positive
        // id is stored as localId, and the item counts 1 for success and 0 otherwise.
        long insert = database.insert(tableName, (String) null, mapper.toContentValues(activity));
        if (insert > 0) {
            activity.localId = Long.valueOf(insert);
        }
        return insert > 0 ? 1 : 0;
    }
}
