/*
 * Forwards selected status-bar notifications to a connected device by starting the reminder
 * service with a forward intent that carries the notification title. Dependencies are built in
 * onCreate, so onNotificationPosted relies on onCreate having already run.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.notification;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.ble.gatt.BluetoothController;
import app.di.neohealthpulse.HeartRateComponent;
import app.device.command.settings.NotificationType;
import app.zallafen.go.device.ZallaFenGoDevice;
import zallafen.go.reminder.ZallaFenGoNotificationSettings;
import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import app.core.view.ViewUtils;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService;

public class ZallaFenGoIncomingNotificationListenerService extends NotificationListenerService {
    public ZallaFenGoNotificationSettings settings;
    public BluetoothController preferences;
    public ZallaFenGoDevice userSettings;

    @Override
    public void onCreate() {
        super.onCreate();

        final HeartRateComponent.Builder builder = HeartRateComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        final HeartRateComponent component = (HeartRateComponent) builder.build();

        settings = component.provideAdapterState();
        preferences = component.provideBluetoothScanner();
        userSettings = component.provideBluetoothDeviceState();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Forward WhatsApp notifications, and in dev mode also this app's own notifications
        boolean isWhatsappNotification = settings.isWhatsAppNotificationEnabled() && sbn.getPackageName().equals("com.whatsapp");

        // In dev mode, notifications posted by this app's own package also pass the filter.
        final boolean isDebugNotification = UserPreferences.devMode && sbn.getPackageName().equals(BaseApplication.instance.getPackageName());

        if (isWhatsappNotification || isDebugNotification) {
            // The title may be missing from the extras, leaving name null. Both kinds of match are
            // sent with the same notification type.
            String name = sbn.getNotification().extras.getString(Notification.EXTRA_TITLE);
            final Context context = getBaseContext();

            final Intent intent = ZallaFenGoReminderService.createForwardIntent(context, NotificationType.WHATSAPP, name);

            // Same gate as the call receiver: the intent is started only when Bluetooth is on and
            // the device is available and connected.
            if (preferences.isBluetoothEnabled() && userSettings.isAvailable() && userSettings.isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        // Removal is only delegated, and no stop intent is sent here.
        super.onNotificationRemoved(sbn);
    }
}
