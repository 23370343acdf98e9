package app.platform.zallafen.app.injection.bluetooth;

import android.bluetooth.BluetoothManager;
import android.content.Context;

import app.ble.gatt.BluetoothController;

/** Gives a Bluetooth controller the device's Bluetooth adapter (none when the device has none), from its context. */
public final class BluetoothControllerInjector {
    private BluetoothControllerInjector() {
    }

    public static void inject(BluetoothController controller) {
        BluetoothManager bluetoothManager = (BluetoothManager) controller.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
        controller.setAdapter(bluetoothManager != null ? bluetoothManager.getAdapter() : null);
    }
}
