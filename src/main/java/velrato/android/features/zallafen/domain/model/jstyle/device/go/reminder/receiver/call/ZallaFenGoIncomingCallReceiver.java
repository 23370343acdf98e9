/*
 * Forwards incoming-call alerts to a connected device: each broadcast turns one shared phone-state
 * listener on or off to match the call-notification setting. While registered, the listener
 * resolves a ringing number to a contact name and starts the reminder service with a forward
 * intent. On every other call state it sends a stop intent instead. Intents go out only while
 * Bluetooth is enabled and the device is available and connected.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.receiver.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.ble.gatt.BluetoothController;
import app.di.neohealthpulse.HeartRateComponent;
import app.device.command.settings.NotificationType;
import app.zallafen.go.device.ZallaFenGoDevice;
import zallafen.go.reminder.ZallaFenGoNotificationSettings;
import app.core.view.ViewUtils;
import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService;

public class ZallaFenGoIncomingCallReceiver extends BroadcastReceiver {
    public ZallaFenGoNotificationSettings settings;
    public ZallaFenGoDevice userSettings;
    public BluetoothController notificationPreferences;
    /**
     * Static, so one listener stays registered across receiver instances; null means none is
     * currently registered.
     */
    private static CallStateListener callStateListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Dependencies are resolved lazily on the first broadcast this instance handles, with
        // settings serving as the marker that injection has run.
        if (this.settings == null) {
            this.inject();
        }

        // With call notifications disabled, the call-state listener is removed, so no call is
        // forwarded.
        final TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (this.settings.isCallNotificationEnabled()) {
            if (callStateListener == null) {
                // The application context is kept because the listener lives on after this
                // onReceive call returns.
                callStateListener = new CallStateListener(context.getApplicationContext());
                telephony.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
            }
        } else if (callStateListener != null) {
            // LISTEN_NONE unregisters the listener, and clearing the field lets a later enable
            // register a fresh one.
            telephony.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
            callStateListener = null;
        }
    }

    private void inject() {
        final HeartRateComponent.Builder builder = HeartRateComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        final HeartRateComponent component = (HeartRateComponent) builder.build();

        this.settings = component.provideAdapterState();
        this.notificationPreferences = component.provideBluetoothScanner();
        this.userSettings = component.provideBluetoothDeviceState();
    }

    /**
     * As an inner class, the listener reads Bluetooth and device state from the receiver instance
     * that created it.
     */
    public class CallStateListener extends PhoneStateListener {
        public Context appContext;

        public CallStateListener(Context context) {
            super();

            appContext = context;
        }

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            // Any state other than ringing, such as idle or off-hook, sends the stop intent
            // instead.
            if (state == TelephonyManager.CALL_STATE_RINGING) {
                // use the contact name instead of the number when the caller is a known contact
                String name = incomingNumber;
                try {
                    // PhoneLookup matches the number against stored contacts, and the first row's
                    // display name replaces the number. With no matching contact, name stays equal
                    // to incomingNumber and the raw number is forwarded.
                    final Cursor cursor = appContext.getContentResolver().query(
                            Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(incomingNumber)),
                            new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME},
                            null,
                            null,
                            null
                    );

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            name = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
                        }
                        cursor.close();
                    }
                } catch (IllegalArgumentException exception) {
                    // A query rejected with IllegalArgumentException forwards an empty name rather
                    // than the number.
                    name = "";
                }

                sendReminder(
                        appContext,
                        ZallaFenGoReminderService.createForwardIntent(
                                appContext,
                                NotificationType.CALL,
                                name
                        )
                );
            } else {
                sendReminder(appContext, ZallaFenGoReminderService.createStopIntent(appContext));
            }
        }

        /**
         * Starts the service only when Bluetooth is on and the device is both available and
         * connected; otherwise the intent is dropped. From Android O on, startForegroundService is
         * required to start it from the background, and the service must then call
         * startForeground.
         */
        public final void sendReminder(final Context context, final Intent intent) {
            if (notificationPreferences.isBluetoothEnabled() && userSettings.isAvailable() && userSettings.isConnected()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    context.startForegroundService(intent);
                } else {
                    context.startService(intent);
                }
            }
        }
    }
}
