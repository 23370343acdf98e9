/*
 * Builds and runs a SQL query that sums kcal over active, non-deleted activities of the active
 * user, from the start of the given day to the end of today, grouped per day or per week. It sets
 * the shared cursor mapper's group mode before querying, so each grouped row is mapped into a day
 * or week bucket. The result is a Single emitting the mapped list.
 */
package app.card.history.query;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import rx.Single;

import java.util.List;

/**
 * DB Query to get the kcal data for a set time period
 */
public class KcalHistoryQuery {
    public KcalBucketCursorMapper cursorMapper;
    public UserProfileManager database;

    /**
     * @param startDate starting date of period
     * @param mode      groups the results per day or per week
     */
    public Single<List<KcalBucket>> queryKcalHistory(Timestamp startDate, HistoryGroupMode mode) {
        // The mapper is a shared field, so this mode also applies to later mappings until the next
        // call changes it.
        cursorMapper.groupMode = mode;
        // The range is widened to whole days: for a start in mid-afternoon, starttime becomes that
        // day's midnight and endtime the last instant of today.
        long starttime = startDate.getStartOfDay().getMillis();
        long endtime = Timestamp.Companion.now().getEndOfDay().getMillis();

        String groupby;
        // Timestamps are stored in milliseconds, so they are divided by 1000 for SQLite's
        // unixepoch; 'localtime' makes the day grouping use the device's local dates.
        if (mode == HistoryGroupMode.GROUP_BY_DAY) {
            groupby = CommonUtilsKt.appendTwoStrings(CommonUtilsKt.newBuilderWithString("DATE(a.")
                    , ActivityColumns.TIMESTAMP
                    , "/1000, 'unixepoch', 'localtime') AS period");
        } else {
            // Week mode groups on the SQLite %W week-of-year number, and unlike day mode it omits
            // 'localtime', so weeks follow UTC dates.
            groupby = CommonUtilsKt.appendTwoStrings(CommonUtilsKt.newBuilderWithString("strftime('%W', DATE(a.")
                    , ActivityColumns.TIMESTAMP
                    , "/1000, 'unixepoch')) AS period");
        }

        SqlBuilder query = new SqlBuilder();
        // The bare timestamp column gives each group a row timestamp, which the mapper reads as
        // the bucket date.
        query.select(
                CommonUtilsKt.appendTwoStrings(
                        CommonUtilsKt.newBuilderWithString("SUM(a."),
                        ActivityColumns.KCAL,
                        ") AS kcal_total_for_day"),
                groupby,
                CommonUtilsKt.newBuilderWithString("a.").append(ActivityColumns.TIMESTAMP).toString());

        query.appendColumns("FROM", CommonUtilsKt.appendTwoStrings(
                      new StringBuilder(),
                        ActivityColumns.TABLE_NAME,
                     " a "));

        query.appendCondition("WHERE", CommonUtilsKt.newBuilderWithString("a.").append(ActivityColumns.ACTIVE).toString());
        query.whereEquals(1);
        query.appendCondition("AND", new StringBuilder().append("a.").append(ActivityColumns.TIMESTAMP).toString());
        query.whereGreaterOrEqual(starttime);
        query.appendCondition("AND", new StringBuilder().append("a.").append(ActivityColumns.TIMESTAMP).toString());
        query.whereLessOrEqual(endtime);
        query.appendCondition("AND", new StringBuilder().append("a.").append(ActivityColumns.DELETED).toString());
        query.whereEquals(0);
        query.appendCondition("AND", new StringBuilder().append("a.").append(ActivityColumns.USER_ID).toString());
        query.whereEquals(database.getActiveUserId());
        // Grouping by the period alias yields one row per date or per week number.
        query.appendColumns("GROUP BY", "period");

        return CommonUtilsKt.buildFromConfig(query.build())
                .map(new CursorListMapper<>(cursorMapper));
    }

    public enum HistoryGroupMode {
        GROUP_BY_DAY,
        GROUP_BY_WEEK
    }

}
