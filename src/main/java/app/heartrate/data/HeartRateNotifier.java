/*
 * Groups collaborators for heart rate notifications as public fields: a notification builder and
 * manager, a context, a ResourceResolver and a UserProfileManager. It has no behaviour of its own.
 */
package app.heartrate.data;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import app.common.di.ResourceResolver;
import app.userprofile.UserProfileManager;

public class HeartRateNotifier {

    public NotificationCompat.Builder builder;

    public NotificationManager notificationManager;

    public Context context;

    public ResourceResolver settings;

    public UserProfileManager prefs;
}
