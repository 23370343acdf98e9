/*
 * Manages one BLE GATT link. connect looks up the device, drops any bond and opens a connection
 * whose events arrive in the inner GattCallback, which discovers services, stores the GATT handle,
 * enables notifications on the notify characteristic and reports onReady once the descriptor write
 * completes. Once connected, writePacket sends a SyncPacket's raw bytes to the write
 * characteristic, and incoming notifications reach the ConnectionListener. The callback and the
 * public methods share the gatt field and the manualDisconnect flag, which decide whether a
 * disconnect event means cleanup, device-not-found or connection lost. context, deviceHelper and
 * bluetoothManager are never assigned here and must be set before connect.
 */
package app.ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.account.data.CursorUtils;
import app.sleep.service.SyncPacket;

/**
 * GattConnection provides methods to connect to a device
 * over GATT using BLE.
 */
public class GattConnection {

    public GattCallback gattCallback;
    public Context context;
    public ConnectionListener listener;
    public DisconnectListener disconnectListener;
    /**
     * Set only in onServicesDiscovered, so it stays null while a connection is still being set up;
     * isConnected, writePacket and closeGatt all key off it.
     */
    public BluetoothGatt gatt;
    public ConnectionParams params;
    public BluetoothController deviceHelper;
    public BluetoothManager bluetoothManager;
    /**
     * Set by disconnect while linked so that the next disconnect or connect event routes to
     * cleanUp; cleanUp resets it.
     */
    public boolean manualDisconnect = false;

    public GattConnection() {
        gattCallback = new GattCallback();
    }

    /**
     * Connects to the device specified by given MAC address
     *
     * @param connectionParams connection parameters
     * @param listener         listener for connection events
     */
    public void connect(@NonNull ConnectionParams connectionParams,
                        @NonNull ConnectionListener listener) {
        this.params = connectionParams;
        this.listener = listener;
        String address = params.address;
        // An empty or null address returns without calling any listener method.
        if (TextUtils.isEmpty(address)) {
            log("Invalid MAC : " + address);
            return;
        }
        // Close any existing GATT connections
        closeGatt();
        BluetoothDevice device = deviceHelper.getDevice(address);
        if (device == null) {
            log("Device not found. Unable to connect.");
            this.listener.onDeviceNotFound();
        } else {
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                deviceHelper.removeBond(device);
            }
            log("Connecting...");
            this.listener.onConnecting();
            // autoConnect is false, so this is a single direct attempt; the returned handle is
            // ignored and reaches the field later through onServicesDiscovered.
            device.connectGatt(context, false, gattCallback);
        }
    }

    /**
     * Disconnects an existing connection or cleans up if there is none
     */
    public void disconnect(@Nullable DisconnectListener disconnectListener) {
        log("manual disconnect");
        this.disconnectListener = disconnectListener;
        // With no live link there is no disconnect event to wait for, so cleanup and the listener
        // call happen immediately.
        if (isConnected()) {
            manualDisconnect = true;
            gatt.disconnect();
        } else {
            cleanUp();
        }
    }

    public final void closeGatt() {
        if (gatt != null) {
            log("close existing GATT connection");
            try {
                // Any exception from close is swallowed; the field is cleared either way, so later
                // calls see no connection.
                gatt.close();
                gatt = null;
            } catch (Exception e) {
                gatt = null;
            }
        }
    }

    public final void cleanUp() {
        log("manual disconnected");
        manualDisconnect = false;
        if (disconnectListener != null) {
            disconnectListener.onDisconnected();
            // Clearing the listener makes it fire only once, even if cleanUp runs again.
            disconnectListener = null;
        }
        log("clean up");
        closeGatt();
        // Every cleanup path in this class, including the two in GattCallback, also turns
        // Bluetooth off through the controller.
        deviceHelper.disableBluetooth();
    }

    public final boolean isConnected() {
        if (gatt == null) {
            log("No GATT connection");
            return false;
        }
        BluetoothDevice device = gatt.getDevice();
        // Asks the system for the device's GATT profile state; a stored handle alone does not
        // count as connected.
        return ((bluetoothManager.getConnectionState(device, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED) && gatt != null);
    }

    @Nullable
    public final BluetoothGattCharacteristic findCharacteristic() {
        // Returns the notify characteristic, not the write one, or null when the service is
        // missing; gatt must already be set.
        BluetoothGattService service = gatt.getService(params.serviceUuid);
        if (service == null) {
            log("No device service.");
        }
        BluetoothGattCharacteristic characteristic = null;
        if (service != null) {
            characteristic = service.getCharacteristic(params.notifyUuid);
        }
        return characteristic;
    }

    /**
     * @param packet to send to device
     * @return {@code true} if the operation was initiated successfully
     */
    public boolean writePacket(SyncPacket packet) {
        if (!isConnected()) {
            return false;
        }
        // false means not connected, service or write characteristic missing, or the stack refused
        // to queue the write; true only means the write was queued.
        boolean result = false;
        BluetoothGattService service = gatt.getService(params.serviceUuid);
        if (service == null) {
            log("No device service.");
        }
        BluetoothGattCharacteristic characteristic = null;
        if (service != null) {
            characteristic = service.getCharacteristic(params.writeUuid);
        }
        if (characteristic != null) {
            log(packet.toString());
            characteristic.setValue(packet.rawData);
            result = gatt.writeCharacteristic(characteristic);
        }
        return result;
    }

    public final void log(String message) {
        CursorUtils.logBreadcrumb(GattConnection.class.getSimpleName() + " : " + message);
    }

    /**
     * Connection state callback methods for a device tracker
     */
    public interface ConnectionListener {

        /**
         * Called when the device lookup fails or when the link drops before services are
         * discovered.
         */
        void onDeviceNotFound();

        void onDataReceived(BluetoothGattCharacteristic characteristic);

        /**
         * Called when connection attempt is initiated
         */
        void onConnecting();

        /**
         * Called when the notification descriptor write has completed
         */
        void onReady();

        /**
         * Called when a link that had discovered services drops without a requested disconnect.
         */
        void onConnectionLost();
    }

    /**
     * Disconnect callback for a device tracker
     */
    public interface DisconnectListener {

        /**
         * Called when connection is disconnected manually
         */
        void onDisconnected();
    }

    public class GattCallback extends BluetoothGattCallback {

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    log("connected");
                    // A link that completes after disconnect was requested is torn down at once;
                    // passing null replaces any stored disconnect listener, so cleanUp notifies
                    // nobody.
                    if (manualDisconnect) {
                        disconnect(null);
                    } else {
                        boolean isServiceDiscoveryStarted = gatt.discoverServices();
                        log("services discovery " + (isServiceDiscoveryStarted ?
                                "started" : "failed"));
                    }
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    if (manualDisconnect) {
                        cleanUp();
                    } else if (GattConnection.this.gatt == null) {
                        log("Device not found. Unable to connect.");
                        listener.onDeviceNotFound();
                        log("clean up");
                        gatt.close();
                        deviceHelper.disableBluetooth();
                    } else {
                        // Otherwise a link that had discovered services dropped without being
                        // asked to.
                        log("connection lost");
                        listener.onConnectionLost();
                        log("clean up");
                        closeGatt();
                        deviceHelper.disableBluetooth();
                    }
                    break;
                default:
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log("services discovered");
                // Storing the handle here is what lets isConnected, writePacket and
                // findCharacteristic work.
                GattConnection.this.gatt = gatt;
                boolean isEnabled = false;
                BluetoothGattCharacteristic characteristic = findCharacteristic();
                BluetoothGattDescriptor descriptor = null;
                if (characteristic != null) {
                    descriptor = characteristic.getDescriptor(params.descriptorUuid);
                }
                if (descriptor != null) {
                    // Writing ENABLE_NOTIFICATION_VALUE to the notify characteristic's descriptor
                    // asks the device to send notifications; the write completes in
                    // onDescriptorWrite.
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    isEnabled = gatt.writeDescriptor(descriptor);
                }
                if (isEnabled) {
                    log("two way communication enabled");
                } else {
                    log("failed to enable two way communication");
                }
                // Enables local delivery of notifications to onCharacteristicChanged; it runs even
                // when the descriptor write could not be started.
                gatt.setCharacteristicNotification(findCharacteristic(), true);
            } else {
                // A failed discovery only logs; no listener is told and nothing is closed.
                log("services not discovered");
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            listener.onDataReceived(characteristic);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            log("ble connection ready");
            // status is not checked, so onReady follows any completed descriptor write.
            listener.onReady();
        }
    }
}
