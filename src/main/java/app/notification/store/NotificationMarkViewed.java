/*
 * Sets viewed and dirty to 1 in a single update, and returns the number of rows changed.
 */
package app.notification.store;

import android.content.ContentValues;

import app.database.operation.IntTransactionOperation;

/**
 * Marks all @{@link Notification}s in the table as viewed
 */
public class NotificationMarkViewed extends IntTransactionOperation {
    @Override public int computeResult() {
        final ContentValues values = new ContentValues();
        final Integer flag = 1;
        values.put("viewed", flag);
        values.put("dirty", flag);

        // Rows are selected by comparing viewed with the argument that idArgs builds from 0L.
        // Setting dirty as well marks each changed row for sync.
        return database.update(
                "notification",
                values,
                String.format("%s = ?", "viewed"),
                idArgs(0L));
    }
}
