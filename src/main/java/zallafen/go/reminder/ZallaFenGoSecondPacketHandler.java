/*
 * Callback that stops forwarding on the ZallaFenGo device. Once the connection is ready it writes
 * an InfoCommand packet. The first packet received back is logged and then closes the connection.
 */
package zallafen.go.reminder;

import android.bluetooth.BluetoothGattCharacteristic;

import velrato.android.features.zallafen.domain.model.jstyle.device.go.reminder.ZallaFenGoReminderService;

import app.account.data.CursorUtils;
import app.device.command.settings.InfoCommand;
import app.sleep.service.SyncPacket;

public class ZallaFenGoSecondPacketHandler extends ZallaFenGoReminderService.ForwardingCallback {
    public final ZallaFenGoReminderService.StopForwardingTask parent;

    public ZallaFenGoSecondPacketHandler(ZallaFenGoReminderService.StopForwardingTask stopForwardingTask) {
        // Binds this inner callback to the service that owns the stop task.
        stopForwardingTask.service.super();
        this.parent = stopForwardingTask;
    }

    @Override
    public void onReady() {
        super.onReady();
        this.parent.service.connector.writePacket(new InfoCommand().packet);
    }

    @Override
    public void onDataReceived(BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        SyncPacket syncPacket = new SyncPacket(bluetoothGattCharacteristic.getValue());
        CursorUtils.logBreadcrumb("onPacket : " + syncPacket.toString());
        // Disconnects on any reply, whatever its command, without inspecting the packet beyond
        // logging it.
        this.parent.service.connector.disconnect(null);
    }
}
