/*
 * Builds table-qualified column names such as "<table>.timestamp" for the joined day query in
 * GroupingDependencies, where a bare name could refer to either table. Its fields are set from
 * outside, and CursorActivityFunction reads activityMapper.
 */
package app.activity.selector;

import app.userprofile.UserProfileManager;
import app.activity.store.ActivityColumns;

public final class ColumnNamer {
    public CursorActivityMapper activityMapper;
    public UserProfileManager timeFormatter;

    public final String qualifyPlanColumn(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.db.ActivityColumns.PLAN_TABLE_NAME);
        sb.append('.');
        sb.append(str);
        return sb.toString();
    }

    public final String qualifyActivityColumn(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(ActivityColumns.ACTIVITY_TABLE_NAME);
        sb.append('.');
        sb.append(str);
        return sb.toString();
    }
}
