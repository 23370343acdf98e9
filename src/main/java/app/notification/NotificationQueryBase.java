/*
 * Extends CursorQuery only to carry a public NotificationMapper field, which stays null until
 * something assigns it.
 */
package app.notification;

import app.database.query.CursorQuery;
import app.notification2.NotificationMapper;

public class NotificationQueryBase extends CursorQuery {
    public NotificationMapper mapper;
}
