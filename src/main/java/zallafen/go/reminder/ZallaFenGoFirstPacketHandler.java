/*
 * Callback for sending a message to the ZallaFenGo device in two chunks. When the connection is
 * ready it sends the parent task's first chunk, and the first reply triggers the second chunk. A
 * matching second reply then closes the connection, except for call messages. packetCount persists
 * across replies and tells which stage the exchange has reached.
 */
package zallafen.go.reminder;

import android.bluetooth.BluetoothGattCharacteristic;

import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService;

import app.account.data.CursorUtils;
import app.device.command.settings.MessageCommand;
import app.device.command.settings.NotificationType;
import app.sleep.service.SyncPacket;

import java.util.ArrayList;

public class ZallaFenGoFirstPacketHandler extends ZallaFenGoReminderService.ForwardingCallback {
    public final ZallaFenGoReminderService.SendMessageTask parent;
    public int packetCount;

    public ZallaFenGoFirstPacketHandler(ZallaFenGoReminderService.SendMessageTask sendMessageTask) {
        // Binds this inner callback to the service that owns the task, so the inherited callback
        // behaviour works against that service.
        sendMessageTask.service.super();
        this.packetCount = 0;
        this.parent = sendMessageTask;
    }

    @Override
    public void onReady() {
        super.onReady();
        this.parent.sendFirstChunk();
    }

    @Override
    public void onDataReceived(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        boolean z;
        SyncPacket syncPacket = new SyncPacket(bluetoothGattCharacteristic.getValue());
        CursorUtils.logBreadcrumb("onPacket : " + syncPacket.toString());
        // Post-increment: the first reply sees 0 and leaves packetCount at 1, and the second
        // leaves it at 2.
        int i = this.packetCount;
        this.packetCount = i + 1;
        // the first reply triggers sending the second part of the message
        if (i == 0) {
            String str = "";
            // If the message splits into fewer than two parts, the lookup throws and the second
            // chunk is sent as an empty string.
            try {
                str = ((ArrayList<String>) this.parent.splitMessage(this.parent.message)).get(1);
            } catch (IndexOutOfBoundsException unused) {
            }
            ZallaFenGoReminderService.SendMessageTask sendMessageTask = this.parent;
            NotificationType notificationType = sendMessageTask.messageType;
            MessageCommand.Slot slot = MessageCommand.Slot.SECOND;
            String str2 = sendMessageTask.message;
            // The full message length, not the chunk length, goes with the second slot.
            MessageCommand messageCommand = new MessageCommand(notificationType, slot, str, str2.length());
            sendMessageTask.service.connector.writePacket(messageCommand.packet);
        }
        // Only the second reply can qualify, and only when its command is 77; later replies push
        // packetCount past 2. Call messages never disconnect here.
        boolean z2 = syncPacket.getCommand() == 77 && this.packetCount == 2;
        if (this.parent.messageType != NotificationType.CALL) {
            z = true;
        } else {
            z = false;
        }
        if (z2 && z) {
            this.parent.service.connector.disconnect(null);
        }
    }
}
