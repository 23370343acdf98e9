/*
 * Turns one cursor row of the heart-rate table into a HeartRateSession. The JSON readings column
 * is parsed through HeartRateJsonParser, and the id, activity-id and dirty columns are read
 * directly. A missing column makes getColumnIndexOrThrow throw IllegalArgumentException, which is
 * rethrown as InvalidCursorException. heartRateJsonParser must be assigned before mapCursor runs.
 * toHeartRates separately converts readings into TimestampedValue items in the same order.
 */
package activity.heartrate;

import android.database.Cursor;

import app.account.data.CursorUtils;
import app.activity.heartrate.ActivityHeartRateTable;
import app.common.util.CommonUtilsKt;
import app.core.util.MapperBase;

import velrato.android.common.data.db.InvalidCursorException;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;

import java.util.List;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class HeartRateSessionMapper extends MapperBase implements MapperBase.CursorMapper {

    public HeartRateJsonParser heartRateJsonParser;

    @Override
    @NotNull
    public HeartRateSession mapCursor(@NotNull Cursor cursor) {
        Intrinsics.e(cursor, "cursor");
        try {
            // The readings column is looked up first; if it is absent, nothing else is read before
            // the rethrow.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(ActivityHeartRateTable.COLUMN_HEART_RATE_VALUES);
            String string = cursor.getString(columnIndexOrThrow);

            HeartRateJsonParser jsonParser = heartRateJsonParser;
            if (jsonParser != null) {
                // An IOException during parsing is logged and yields an empty list, so the row
                // still maps, just without readings.
                List<HeartRateValue> heartRateValues = jsonParser.parse(string);
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow(ActivityHeartRateTable.COLUMN_ID);
                // All three ids are boxed from primitive longs, so the session's id fields are
                // never null on this path.
                Long valueOf = Long.valueOf(cursor.getLong(columnIndexOrThrow2));

                int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow(ActivityHeartRateTable.COLUMN_ACTIVITY_LOCAL_ID);
                Long valueOf2 = Long.valueOf(cursor.getLong(columnIndexOrThrow3));
                int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow(ActivityHeartRateTable.COLUMN_ACTIVITY_REMOTE_ID);
                Long valueOf3 = Long.valueOf(cursor.getLong(columnIndexOrThrow4));
                return new HeartRateSession(valueOf, valueOf2, valueOf3, heartRateValues, CursorUtils.getBoolean(cursor, ActivityHeartRateTable.COLUMN_DIRTY));
            }
            Intrinsics.m("heartRateJsonParser");
            throw null;
        } catch (IllegalArgumentException e) {
            throw new InvalidCursorException(e);
        }
    }

    /**
     * Converts [HeartRateValue] list to a list of [TimestampedValue].
     *
     * @param heartRates list of [HeartRateValue]
     * @return list of [TimestampedValue]
     */
    @NotNull
    public final List<TimestampedValue> toHeartRates(@NotNull List<HeartRateValue> heartRates) {
        List<TimestampedValue> timeStampedHeartRates = CommonUtilsKt.createEmptyArrayList(heartRates, "heartRates");
        // Keeps the input order and each reading's value and timestamp unchanged.
        for (HeartRateValue heartRateValue : heartRates) {
            timeStampedHeartRates.add(new TimestampedValue(heartRateValue.value, heartRateValue.timestamp));
        }
        return timeStampedHeartRates;
    }
}
