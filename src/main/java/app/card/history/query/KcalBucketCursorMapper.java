/*
 * Turns one row of the kcal history query into a KcalBucket by reading the row timestamp and the
 * summed kcal column. The groupMode field, set by the query before it runs, decides how long a
 * span each bucket covers.
 */
package app.card.history.query;

import android.database.Cursor;

import activity.db.ActivityColumns;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;
import app.units.Timestamp;

public class KcalBucketCursorMapper extends MapperBase implements MapperBase.CursorMapper<KcalBucket> {

    public KcalHistoryQuery.HistoryGroupMode groupMode;

    @Override
    public KcalBucket mapCursor(Cursor cursor) {
        Timestamp day = CommonUtilsKt.getEventFromCursor(cursor, ActivityColumns.TIMESTAMP, Timestamp.Companion);
        int kcal = cursor.getInt(cursor.getColumnIndexOrThrow("kcal_total_for_day"));
        KcalBucket bucket;
        // In week mode the row's date is widened to its whole week and given an end date; in day
        // mode the end date stays null.
        if (groupMode == KcalHistoryQuery.HistoryGroupMode.GROUP_BY_WEEK) {
            Timestamp endDate = day.getEndOfWeek();
            Timestamp startDate = day.getStartOfWeek();
            bucket = new KcalBucket(startDate, kcal, endDate);
        } else {
            bucket = new KcalBucket(day, kcal, null);
        }

        return bucket;
    }


}
