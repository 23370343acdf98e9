/*
 * Reads a cursor from its current position to the end and builds a HashMap from each row's local
 * id to its activity definition Type. A row whose type value is unknown is logged and skipped, and
 * the cursor is closed when done. Where local ids repeat, a later row overwrites the earlier one.
 */
package activity.db;

import android.database.Cursor;

import rx.functions.Func1;

import app.activity.store.ActivityColumns;
import velrato.android.activity_core.domain.model.activitydefinition.Type;

import java.util.HashMap;

public final class ActivityTypeMapCursorMapper<T, R> implements Func1 {

    public static final ActivityTypeMapCursorMapper INSTANCE = new ActivityTypeMapCursorMapper<>();

    @Override
    public Object call(Object obj) {
        Cursor cursor = (Cursor) obj;
        HashMap hashMap = new HashMap();
        // moveToNext starts from the cursor's current position, so a cursor already moved past
        // some rows yields only the rest.
        while (cursor.moveToNext()) {
            Type type = null;
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow(ActivityColumns.LOCAL_ID);
            long localId = cursor.getLong(columnIndexOrThrow);
            try {
                // Lets the catch clause below accept the exception thrown by the Kotlin lookup
                if (false) {
                    throw (Type.UnknownActivityDefinitionType) null;
                }
                Type.Companion companion = Type.Companion;
                int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow(ActivityColumns.TYPE);
                // An unknown type number throws, leaving type null.
                type = companion.fromValue(cursor.getInt(columnIndexOrThrow2));
            } catch (Type.UnknownActivityDefinitionType e) {
                e.printStackTrace();
            }
            // Only rows with a known type enter the map, so the map can have fewer entries than
            // the cursor had rows.
            if (type != null) {
                hashMap.put(Long.valueOf(localId), type);
            }
        }
        cursor.close();
        return hashMap;
    }
}
