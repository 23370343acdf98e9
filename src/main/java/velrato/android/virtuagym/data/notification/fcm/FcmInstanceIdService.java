/*
 * Saves a new Firebase messaging token to app preferences and leaves a breadcrumb, but only while
 * the notifications_enabled setting is on.
 */
package velrato.android.virtuagym.data.notification.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;

import app.base2.BaseApplication;
import app.account.data.CursorUtils;

public class FcmInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String token) {
        // getOrPutBoolean falls back to true, so a device with no stored setting still saves
        // tokens.
        if (BaseApplication.getAppPrefs().getOrPutBoolean("notifications_enabled", true)) {
            BaseApplication.getAppPrefs().prefs.getString("device_registration_token", null);
            String remoteGuidPreviousToString = BaseApplication.getAppPrefs().prefs.getString("device_registration_remote_guid", null);

            // Save new token + remote guid into app preferences
            BaseApplication.getAppPrefs().prefs.edit().putString("device_registration_token", token).apply();
            // The remote guid read above is written back as it was, so only the token changes.
            BaseApplication.getAppPrefs().prefs.edit().putString("device_registration_remote_guid", remoteGuidPreviousToString).apply();

            CursorUtils.logBreadcrumb("FcmInstanceIdService Token refreshed");
        }
    }
}
