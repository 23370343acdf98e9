/*
 * Deletes notifications one at a time by their push guid, as a list-sum operation that adds up
 * what each item reports.
 */
package app.notification.store;

import app.database.operation.ListSumOperation;
import app.notification2.Notification;

import java.util.List;

/**
 * Deletes a bunch of @{@link Notification}s based on the given list
 */
public class NotificationDeleteByGuid extends ListSumOperation<Notification> {
    public NotificationDeleteByGuid(List<Notification> items) {
        super(items);
    }

    /**
     * Each item counts 1 if at least one row matched its guid and 0 otherwise, so the sum is the
     * number of items that deleted something. A null guid sends no selection arguments at all.
     */
    @Override public int measureItem(final Notification notification) {
        final String whereClause = idClause("push_notification_guid", null);
        final String guid = notification.pushNotificationGuid;
        final String[] args = guid != null ?
                new String[]{guid} :
                new String[0];
        return database.delete("notification", whereClause, args) > 0 ? 1 : 0;
    }
}
