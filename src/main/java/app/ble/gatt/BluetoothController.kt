package app.ble.gatt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.content.Context
import android.os.Handler
import rx.Single
import rx.android.schedulers.AndroidSchedulers

class BluetoothController {

    private companion object {
        // True while Bluetooth was switched on by this controller; only then is it switched off again
        var enabledByApp = false
    }

    var context: Context? = null
    var adapter: BluetoothAdapter? = null

    fun hasAdapter(): Boolean {
        return adapter != null
    }

    fun isBluetoothEnabled(): Boolean {
        return hasAdapter() && adapter!!.isEnabled
    }

    fun enableBluetooth(): Single<Boolean> {
        if (!hasAdapter()) return Single.just(false)
        if (isBluetoothEnabled()) return Single.just(true)

        // The flag is set only when this call starts enabling, so Bluetooth switched on elsewhere
        // is never switched off here.
        enabledByApp = adapter!!.enable()

        return Single.create<Boolean> { observer ->
            val handler = Handler()
            // The Single completes later through ConnectionPoller, checked after 500 ms. Handler()
            // needs a Looper on the calling thread.
            handler.postDelayed(ConnectionPoller(this, observer, handler), 500L)
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun disableBluetooth(): Boolean {
        // Every early return also clears the flag, so a later disable will not act on a stale
        // ownership claim.
        if (!hasAdapter() || !isBluetoothEnabled() || !enabledByApp) return false.also { enabledByApp = false }
        // The flag stays set only when disable() fails, so a retry is still allowed.
        return adapter!!.disable().also { enabledByApp = !it }
    }

    /**
     * Removes the device's bond (BluetoothDevice.removeBond is hidden API, so it is called by
     * reflection); false when the platform refuses or lacks it.
     */
    fun removeBond(device: BluetoothDevice): Boolean = try {
        device.javaClass.getMethod("removeBond").invoke(device) as Boolean
    } catch (e: Exception) {
        false
    }

    /** Starts a Bluetooth LE scan reporting to the callback; without an adapter nothing is scanned. */
    fun scanLeDevice(callback: ScanCallback) {
        adapter?.bluetoothLeScanner?.startScan(callback)
    }

    fun getDevice(deviceMAC: String): BluetoothDevice? {
        if (hasAdapter()) return adapter!!.getRemoteDevice(deviceMAC)
        return null
    }
}
