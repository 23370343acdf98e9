/*
 * Reads one cursor row's TIMESTAMP column as a Timestamp, treating zero or negative values as no
 * timestamp.
 */
package activity.db;

import android.database.Cursor;

import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BribeRioCursorMapper extends Lambda<Timestamp> implements Function1<Cursor, Timestamp> {
    public static final BribeRioCursorMapper INSTANCE = new BribeRioCursorMapper();

    public BribeRioCursorMapper() {
        super(1);
    }

    @Override
    public Timestamp invoke(Cursor cursorRow) {
        Intrinsics.checkNotNullParameter(cursorRow, "cursorRow");
        Number longColumn = CommonUtilsKt.getLongColumn(cursorRow, ActivityColumns.TIMESTAMP);
        // A stored value of 0 or less is treated as absent, so 0 gives null while 1500 gives the
        // Timestamp for 1500 ms.
        if (!(longColumn.longValue() > 0L)) {
            longColumn = null;
        }
        if (longColumn != null) {
            return Timestamp.Companion.ofMillis(longColumn.longValue());
        }
        return null;
    }
}
