/*
 * Drives one scale session through GATT events. A connect starts service discovery. A successful
 * discovery enables notifications and starts a main-looper poll that writes the current profile
 * packet every 500 ms. A completed write or a disconnect cancels the pending poll. Each
 * notification stamps the scale's last sync time and publishes the raw bytes as a RawMeasurement.
 * The callback works on connection.gatt rather than the gatt argument, so that field must be set
 * before any event arrives.
 */
package app.onyx.ble;

import static app.onyx.ble.OnyxConnection.DESCRIPTOR_UUID;
import static app.onyx.ble.OnyxConnection.NOTIFY_CHARACTERISTIC_UUID;
import static app.onyx.ble.OnyxConnection.SERVICE_UUID;
import static app.onyx.ble.OnyxConnection.WRITE_CHARACTERISTIC_UUID;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import app.account.data.CursorUtils;
import app.onyx.ble.packet.ProfilePacket;
import app.onyx.ble.scale.OnyxScale;
import app.onyx.ble.scale.SharedStore;
import app.units.Timestamp;

public class OnyxGattCallback extends BluetoothGattCallback {

  private final OnyxConnection connection;

  /**
   * Created on discovery and shared with pollRunnable, which uses it to reschedule itself.
   */
  private Handler handler;
  private Runnable pollRunnable;

  public OnyxGattCallback(OnyxConnection connection) {
    this.connection = connection;
  }

  @Override public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    switch (newState) {
      case BluetoothProfile.STATE_CONNECTED:
        CursorUtils.logBreadcrumb("Connected to GATT server.");
        // Discovery completes asynchronously in onServicesDiscovered.
        connection.gatt.discoverServices();
        break;
      case BluetoothProfile.STATE_DISCONNECTED:
        CursorUtils.logBreadcrumb("Disconnected from GATT server.");
        if (handler != null) {
          handler.removeCallbacks(pollRunnable);
        }
        break;
    }
  }

  @Override public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    switch (status) {
      case BluetoothGatt.GATT_SUCCESS:
        CursorUtils.logBreadcrumb("onServicesDiscovered status: success");

        // getService returns null when the device lacks the service, and the chained call then
        // throws.
        BluetoothGattCharacteristic notifyCharacteristic = connection.gatt
            .getService(SERVICE_UUID)
            .getCharacteristic(NOTIFY_CHARACTERISTIC_UUID);

        // Enable notification on the notify characteristic
        BluetoothGattDescriptor notifyDescriptor = notifyCharacteristic.getDescriptor(DESCRIPTOR_UUID);
        notifyDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        connection.gatt.writeDescriptor(notifyDescriptor);
        // Writing the descriptor tells the device to notify, and this call routes those
        // notifications to onCharacteristicChanged.
        connection.gatt.setCharacteristicNotification(notifyCharacteristic, true);

        // Cancels any poll from an earlier discovery so two loops never write at once.
        if (handler != null) {
          handler.removeCallbacks(pollRunnable);
        }
        handler = new Handler(Looper.getMainLooper());
        pollRunnable = new Runnable() {
          @Override public void run() {
            // Runs every 500 ms even while gatt or profilePacket is null, so a packet set later is
            // sent on the next tick.
            if (connection.gatt != null) {
              ProfilePacket packet = connection.profilePacket;
              if (packet != null) {
                final byte[] bytes = packet.bytes;
                CursorUtils.logBreadcrumb("Profile packet send");
                final BluetoothGattCharacteristic writeCharacteristic = connection.gatt
                    .getService(SERVICE_UUID)
                    .getCharacteristic(WRITE_CHARACTERISTIC_UUID);
                writeCharacteristic.setValue(bytes);
                connection.gatt.writeCharacteristic(writeCharacteristic);
              }
            }

            // Reschedule
            handler.postDelayed(this, 500);
          }
        };

        // The first send runs immediately, not after 500 ms.
        handler.post(pollRunnable);

        break;
      default:
        CursorUtils.logBreadcrumb("onServicesDiscovered status: failed");
    }
  }

  @Override
  public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    final byte[] data = characteristic.getValue();

    OnyxScale scale = connection.scale;
    Timestamp timestamp = Timestamp.Companion.now();

    // Store the last sync timestamp
    scale.setLastSyncTimestamp(timestamp);

    SharedStore store = connection.measurementSink;
    // Publish the measurement data
    SharedStore.sharedInstance.onNext(new RawMeasurement(data));
  }

  @Override public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    // Removes only the pending repost, so once the device acknowledges a write the profile is no
    // longer resent.
    handler.removeCallbacks(pollRunnable);

    super.onCharacteristicWrite(gatt, characteristic, status);
  }

}
