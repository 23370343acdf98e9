/*
 * Holds the device address and the service, write, notify and descriptor UUIDs that GattConnection
 * reads when it connects, writes packets and enables notifications; only the descriptor UUID can
 * be changed after construction.
 */
package app.ble.gatt;

import java.util.UUID;

public class ConnectionParams {

    public final UUID serviceUuid;
    public final UUID writeUuid;
    public final UUID notifyUuid;
    public final String address;
    public UUID descriptorUuid;

    public ConnectionParams(String address,
                            UUID serviceUuid,
                            UUID writeUuid,
                            UUID notifyUuid,
                            UUID descriptorUuid) {
        this.address = address;
        this.serviceUuid = serviceUuid;
        this.writeUuid = writeUuid;
        this.notifyUuid = notifyUuid;
        this.descriptorUuid = descriptorUuid;
    }
}
