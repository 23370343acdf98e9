/*
 * ApiService subclass with two public fields that are not set here: a NotificationMapper and a
 * NotificationResponseParser.
 */
package app.notification.di;

import app.api.client.ApiService;
import app.notification.parse.NotificationResponseParser;
import app.notification2.NotificationMapper;

public class NotificationComponent extends ApiService {

    public NotificationMapper notificationMapper;

    public NotificationResponseParser responseParser;
}
