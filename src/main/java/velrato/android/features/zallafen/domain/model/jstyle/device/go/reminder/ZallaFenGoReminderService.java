/*
 * Forwards a notification message to a Bluetooth device, or sends it a stop command, from a
 * foreground IntentService. Callers start it with the intents from createForwardIntent or
 * createStopIntent; onHandleIntent runs on the worker thread and runs a SendMessageTask or
 * StopForwardingTask inline. Each task writes its packet straight to the GATT connection when
 * isForwarding is true, otherwise it connects first with a listener built around the task.
 * isForwarding is state shared across intents and flipped by ForwardingCallback events. onCreate
 * must build the device and connection before any intent is handled.
 */
package velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder;

import android.app.IntentService;
import android.app.Notification;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import app.core.logging.Logger;
import app.core.view.ViewUtils;
import app.ble.gatt.ConnectionParams;
import app.ble.gatt.GattConnection;
import app.zallafen.go.device.ZallaFenGoDevice;
import zallafen.go.reminder.ZallaFenGoFirstPacketHandler;
import zallafen.go.reminder.ZallaFenGoSecondPacketHandler;
import app.device.command.settings.InfoCommand;
import app.device.command.settings.MessageCommand;
import app.device.command.settings.NotificationType;
import app.device.uuid.GattUuids;
import app.di.neohealthpulse.HeartRateComponent;
import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.List;

import dagger.internal.Preconditions;

public class ZallaFenGoReminderService extends IntentService {

    /**
     * Supplies the device name used as the connection target.
     */
    public ZallaFenGoDevice chunkSender;
    public GattConnection connector;
    /**
     * True only between a connection becoming ready and its loss or a failed device search.
     */
    public boolean isForwarding;

    private static final String ACTION_START_FORWARDING = "action_start_forwarding";
    private static final String ACTION_STOP_FORWARDING = "action_stop_forwarding";

    private static final String EXTRA_MESSAGE = "extra_message";
    private static final String EXTRA_TYPE = "extra_type";

    /**
     * Notification channel for the foreground notification on API 26 and above.
     */
    private static final String CHANNEL_ID = "virtuagym_neo_health_go_reminders";

    public ZallaFenGoReminderService() {
        super(ZallaFenGoReminderService.class.getName());
    }

    /* Tasks */
    public class SendMessageTask implements Runnable {
        /**
         * Gives listeners built around this task a handle to the enclosing service.
         */
        public final ZallaFenGoReminderService service = ZallaFenGoReminderService.this;
        public NotificationType messageType;
        public String message;

        public SendMessageTask(NotificationType messageType, String message) {
           this.messageType = messageType;
           this.message = message;
        }

        /**
         * Cuts the text into pieces of at most 12 characters, e.g. 30 characters give 12, 12 and
         * 6; an empty string gives an empty list.
         */
        public final List<String> splitMessage(String message) {
            List<String> messages = new ArrayList<>();
            int length = 12;

            for (int i = 0; i < message.length(); i += length) {
                messages.add(message.substring(i, Math.min(i + length, message.length())));
            }
            return messages;
        }

        public final void sendFirstChunk() {
            // Only the first chunk of the message is sent.
            String toSend = "";
            List<String> messages = splitMessage(message);
            try {
                // An empty message yields no chunks, so the empty default is sent instead.
                toSend = messages.get(0);
            } catch (IndexOutOfBoundsException ignored) {
            }
            // The packet carries the full message length even though only the first chunk's text
            // goes with it.
            MessageCommand command = new MessageCommand(messageType, MessageCommand.Slot.FIRST, toSend, message.length());
            connector.writePacket(command.packet);
        }

        @Override
        public void run() {
            // Without a ready connection, the write is left to the listener given to
            // connectDevice.
            if (isForwarding) {
                sendFirstChunk();
            } else {
                // Not connected yet, so connect first.
                connectDevice(ZallaFenGoReminderService.this, new ZallaFenGoFirstPacketHandler(this));
            }
        }
    }

    public class StopForwardingTask implements Runnable {
        public final ZallaFenGoReminderService service = ZallaFenGoReminderService.this;

        @Override
        public void run() {
            if (isForwarding) {
                // An InfoCommand packet is what this task writes on a ready connection.
                connector.writePacket(new InfoCommand().packet);
            } else {
                connectDevice(ZallaFenGoReminderService.this, new ZallaFenGoSecondPacketHandler(this));
            }
        }
    }

    /**
     * Keeps isForwarding in step with connection events; subclasses supply the remaining listener
     * methods.
     */
    public abstract class ForwardingCallback implements GattConnection.ConnectionListener {
        @Override
        public void onConnecting() {

        }

        @Override
        public void onReady() {
            isForwarding = true;
        }

        @Override
        public void onConnectionLost() {
            isForwarding = false;
        }

        @Override
        public void onDeviceNotFound() {
            isForwarding = false;
        }
    }

    /**
     * The type travels as a Serializable extra and is read back with getSerializable.
     */
    public static Intent createForwardIntent(Context context, NotificationType type, String message) {
        Intent intent = new Intent(context, ZallaFenGoReminderService.class);
        intent.setAction(ZallaFenGoReminderService.ACTION_START_FORWARDING);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_MESSAGE, message);
        return intent;
    }

    public static Intent createStopIntent(Context context) {
        Intent intent = new Intent(context, ZallaFenGoReminderService.class);
        intent.setAction(ZallaFenGoReminderService.ACTION_STOP_FORWARDING);
        return intent;
    }

    /**
     * Connects by device name with the fixed service, write, notify and descriptor UUIDs.
     */
    public static void connectDevice(ZallaFenGoReminderService service, GattConnection.ConnectionListener connectionListener) {
        ConnectionParams params = new ConnectionParams(
                service.chunkSender.getName(),
                GattUuids.SERVICE_UUID,
                GattUuids.WRITE_UUID,
                GattUuids.NOTIFY_UUID,
                GattUuids.DESCRIPTOR_UUID);

        service.connector.connect(params, connectionListener);
    }

    /**
     * Below API 26 no foreground notification is posted.
     */
    public final void startForeground2() {
        int notificationId = 2;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification foreground = new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                    .setSmallIcon(R.drawable.exercise_icon_white)
                    .setCategory(NotificationCompat.CATEGORY_SERVICE)
                    .build();

            // Reuses id 2, so calls from both onCreate and onStartCommand update one notification.
            startForeground(notificationId, foreground);
        }
    }

    @Override
    public void onCreate() {
        /* Start foreground service */
        startForeground2();

        // A fresh component per service instance supplies the device and the scanner for the
        // connection.
        HeartRateComponent.Builder builder = HeartRateComponent.builder();
        builder.appGraph = ViewUtils.getAppGraph();
        HeartRateComponent component = (HeartRateComponent) builder.build();

        chunkSender = component.provideBluetoothDeviceState();

        GattConnection gattConnection = new GattConnection();
        Context context = component.appGraph.context();
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method");
        gattConnection.context = context;
        gattConnection.deviceHelper = component.provideBluetoothScanner();
        // The Bluetooth manager is taken from the component's context, which was null-checked
        // above.
        gattConnection.bluetoothManager = (BluetoothManager) gattConnection.context.getSystemService(Context.BLUETOOTH_SERVICE);
        connector = gattConnection;

        // Dependencies are built before the base IntentService starts its worker, so handled
        // intents find them set.
        super.onCreate();
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        String action = intent.getAction();

        // Actions other than the two known ones are ignored.
        switch (action) {
            case ACTION_START_FORWARDING:
                Bundle extras = intent.getExtras();

                NotificationType type = (NotificationType) extras.getSerializable(EXTRA_TYPE);
                String message = extras.getString(EXTRA_MESSAGE);

                Logger.logBreadcrumb("Forward message : " + type.toString());
                new SendMessageTask(type, message).run();
                break;
            case ACTION_STOP_FORWARDING:
                new StopForwardingTask().run();
                break;
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Repeats the foreground call on every start request, not only at creation.
        startForeground2();

        return super.onStartCommand(intent, flags, startId);
    }
}
