/*
 * Maps a Cursor passed through an RxJava Func1 to its row count, returning 0 when the cursor is
 * null or holds no rows.
 */
package app.notification;

import android.database.Cursor;

import rx.functions.Func1;

public class CursorCountMapper implements Func1 {
    public CursorCountMapper(NotificationQueryBase notificationQueryBase) {
    }

    @Override public Object call(Object o) {
        Cursor cursor = (Cursor) o;
        if (cursor != null && cursor.getCount() > 0) {
            return cursor.getCount();
        }
        return 0;
    }
}
