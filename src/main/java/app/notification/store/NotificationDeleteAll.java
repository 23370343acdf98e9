/*
 * Deletes every notification row by passing a null where clause, and returns how many rows were
 * removed.
 */
package app.notification.store;

import app.database.operation.IntTransactionOperation;

/**
 * Clears the @{@link Notification} table.
 */
public class NotificationDeleteAll extends IntTransactionOperation {
    @Override public int computeResult() {
        return database.delete("notification", null, null);
    }
}
