/*
 * Defines the scale's GATT service and characteristic UUIDs, and a mutable holder for one
 * session's state. The callback reads the live gatt, profile packet, scale and measurement sink
 * from it.
 */
package app.onyx.ble;

import android.bluetooth.BluetoothGatt;
import android.content.Context;

import java.util.UUID;

import app.ble.gatt.BluetoothController;
import app.onyx.ble.packet.ProfileHolder;
import app.onyx.ble.packet.ProfilePacket;
import app.onyx.ble.scale.OnyxScale;
import app.onyx.ble.scale.SharedStore;

public class OnyxConnection {

  /**
   * Appends the Bluetooth base UUID suffix, so "0000fff0" becomes
   * 0000fff0-0000-1000-8000-00805f9b34fb.
   */
  public static UUID toUuid(String uuid) {
    return UUID.fromString(uuid + "-0000-1000-8000-00805f9b34fb");
  }

  public static final UUID SERVICE_UUID = toUuid("0000fff0");
  public static final UUID WRITE_CHARACTERISTIC_UUID = toUuid("0000fff1");
  public static final UUID NOTIFY_CHARACTERISTIC_UUID = toUuid("0000fff4");
  public static final UUID DESCRIPTOR_UUID = toUuid("00002902"); // Client characteristic configuration descriptor

  public Context context;
  public BluetoothController settings;
  public BluetoothGatt gatt; // Gatt represents this active connection
  public ProfileHolder profileHolder;
  public ProfilePacket profilePacket;
  public OnyxScale scale;
  public SharedStore measurementSink;
}
