package app.notification2;

import app.units.Timestamp;

/**
 * One notification of the notification center, as stored in the notifications table and sent by
 * the server; the flags change when it is seen, clicked or deleted.
 */
public class Notification {
    public String pushNotificationGuid;
    public String notificationText;
    public String notificationImage;
    public String deeplink;
    public boolean viewed;
    public boolean clicked;
    public boolean deleted;
    public boolean dirty;
    public Timestamp timestamp;

    public Notification(String pushNotificationGuid, String notificationText, String notificationImage, String deeplink,
                        boolean viewed, boolean clicked, boolean deleted, boolean dirty, Timestamp timestamp) {
        this.pushNotificationGuid = pushNotificationGuid;
        this.notificationText = notificationText;
        this.notificationImage = notificationImage;
        this.deeplink = deeplink;
        this.viewed = viewed;
        this.clicked = clicked;
        this.deleted = deleted;
        this.dirty = dirty;
        this.timestamp = timestamp;
    }
}
