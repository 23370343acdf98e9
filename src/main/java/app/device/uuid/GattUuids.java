package app.device.uuid;

import java.util.UUID;

/**
 * Key UUIDs required for communication with the device
 */
public class GattUuids {

    /**
     * uuid to access BLE Service
     */
    public static final UUID SERVICE_UUID = toUuid("0000fff0");

    /**
     * uuid to write to BLE Service
     */
    public static final UUID WRITE_UUID = toUuid("0000fff6");

    /**
     * uuid to receive data from BLE Service
     */
    public static final UUID NOTIFY_UUID = toUuid("0000fff7");

    /**
     * Descriptor uuid used to enable notifications
     */
    public static final UUID DESCRIPTOR_UUID = toUuid("00002902");

    /**
     * Expands a 16-bit short form, given as eight hex digits, into a full UUID on the Bluetooth
     * base UUID.
     */
    public static UUID toUuid(String shortUuid) {
        return UUID.fromString(shortUuid + "-0000-1000-8000-00805f9b34fb");
    }
}
