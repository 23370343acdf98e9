package app.plan.schema;

import android.database.Cursor;
import android.database.DatabaseUtils;

import app.account.data.CursorUtils;
import rx.functions.Func1;

/**
 * Reads the local id from the first row of the cursor and closes it.
 */
public final class CursorIdFunction<T, R> implements Func1 {

    public static final CursorIdFunction INSTANCE = new CursorIdFunction<>();

    /**
     * The whole cursor is dumped to the breadcrumb log before reading, so large results give long
     * log entries.
     */
    @Override
    public Object call(Object o) {
        Cursor cursor = (Cursor) o;
        String dump = DatabaseUtils.dumpCursorToString(cursor);
        CursorUtils.logBreadcrumb(dump);
        // Only the first row is read; a missing "_id" column throws rather than giving -1.
        cursor.moveToFirst();
        long localPlanId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
        cursor.close();
        return localPlanId;
    }
}
