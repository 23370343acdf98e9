/*
 * Writes each notification into the notification table with an SQLite replace and adds 1 for every
 * row the database accepts. Boolean flags are stored as 1 or 0 in the INTEGER columns that
 * NotificationTableCreator declares.
 */
package app.notification.store;

import android.content.ContentValues;

import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.notification2.Notification;
import app.notification2.NotificationMapper;

import java.util.List;

/**
 * Writes a bunch of @{@link Notification}s to the @{@link NotificationTableCreator} table
 */
public class NotificationWriter extends ListSumOperation<Notification> {

    public NotificationMapper mapper;

    /**
     * Throws a NullPointerException when mapper is null. The constructor sets mapper, so this
     * happens only if the public field is cleared afterwards.
     */
    @Override public int measureItem(Notification item) {
        if (mapper == null) {
            throw null;
        }
        final ContentValues values = new ContentValues();
        values.put("push_notification_guid", item.pushNotificationGuid);
        values.put("notification_text", item.notificationText);
        values.put("notification_image", item.notificationImage);
        values.put("deeplink", item.deeplink);
        values.put("viewed", item.viewed ? 1 : 0);
        values.put("clicked", item.clicked ? 1 : 0);
        values.put("dirty", item.dirty ? 1 : 0);
        CommonUtilsKt.putEventIdValue(item.timestamp, values, "timestamp");
        values.put("deleted", item.deleted ? 1 : 0);
        // replace returns the new row id, or -1 on error. Since the guid column is unique, an
        // existing row with the same guid is removed and the new one inserted in its place.
        return database.replace("notification", null, values) > 0 ? 1 : 0;
    }

    public NotificationWriter(List<Notification> items) {
        super(items);
        this.mapper = new NotificationMapper();
    }
}
