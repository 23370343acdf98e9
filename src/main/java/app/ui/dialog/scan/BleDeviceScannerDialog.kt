/*
 * Shows a dialog that scans for Bluetooth LE devices and lists those whose name passes a filter.
 * Attaching binds the list, builds the scan callback and, on Android 6.0+, checks location mode.
 * If location is off, a LocationDialog is shown instead; otherwise a Bluetooth enable request is
 * subscribed with ScanStartCallback. Scan results flow through ScanResultCallback into
 * deviceItems, which rebinds the list on every new device. Detaching or dismissing stops the scan,
 * and dismissing also turns Bluetooth off after a delay.
 */
package app.ui.dialog.scan

import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.widget.ListView
import android.widget.ProgressBar
import app.account.data.CursorUtils
import app.ble.gatt.BluetoothController
import app.core.di.support.ComponentFactory
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.ui.dialog.LocationDialog
import app.ui.dialog3.CancelButtonDialog
import component.holder.AchievementsComponentFactory
import velrato.android.virtuagym.pro.pft.R
import rx.subscriptions.CompositeSubscription
import java.util.Arrays

class BleDeviceScannerDialog(
        context: Context,
        private val mScanFilter: String,
        private val mListener: BLEDeviceScannerResultsAdapter.DeviceSelectionListener) : CancelButtonDialog(context) {


    /**
     * scanCallback is assigned here before either branch returns, so stopScan in
     * onDetachedFromWindow and dismiss finds it initialized once the dialog has been attached.
     */
    override fun onAttachedToWindow() {
        refreshDeviceList()

        scanCallback = ScanResultCallback(mScanFilter)

        // Location services must be enabled to use the Bluetooth LE scanning API on Android 6.0+.
        // If the location mode can't be read, location is treated as disabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            var isLocationEnabled = false
            try {
                val LOCATION_MODE = Settings.Secure.getInt(context.contentResolver,
                        Settings.Secure.LOCATION_MODE)
                isLocationEnabled = LOCATION_MODE != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
            }

            // This path leaves Bluetooth untouched but still calls super before returning.
            if (!isLocationEnabled) {
                val listener = ScanDialogListener(this)
                val dialog = LocationDialog(context)
                dialog.listener = listener
                dialog.show()

                super.onAttachedToWindow()
                return
            }
        }

        // Keeping the subscription in subscriptions lets onDetachedFromWindow cancel a pending
        // enable request.
        subscriptions.add(ViewUtils.subscribeToResult(bluetoothController.enableBluetooth(),
                ScanStartCallback<Any>(this)))

        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopScan()
        subscriptions.clear()
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.dialog_devices_scanner
    }

    override fun dismiss() {
        if (isScanning)
            stopScan()

        // Bluetooth is disabled after a 3-second delay instead of right when the dialog is dismissed.
        Handler().postDelayed({
            bluetoothController.disableBluetooth()
        }, 3000)

        super.dismiss()
    }

    override fun setupContent() {
        // Throws ClassCastException if the content view's component is not a
        // WelriNexHeaderComponent.
        val viewComponent = ComponentFactory.createViewComponent(contentView) as WelriNexHeaderComponent
        theme = viewComponent.appComponent.colorItem()
        dimensions = viewComponent.appComponent.pixelConverter()
        // A new controller is built on each setupContent call, and the same instance is handed to
        // AchievementsComponentFactory and kept in bluetoothController.
        val controller = BluetoothController()
        controller.context = viewComponent.appComponent.appContext
        AchievementsComponentFactory.setBluetoothAdapter(controller)
        bluetoothController = controller
    }

    override fun updateButtonColor() {
        button?.setTextColor(themeColor)

        // Set the progress bar color to the brand color.
        val progress = findViewById<ProgressBar>(R.id.progress)
        val progressDrawable = progress.indeterminateDrawable
        ViewUtils.tintDrawable(progressDrawable, themeColor)
    }

    fun stopScan() {
        // The flag is cleared even when there is no adapter and nothing is stopped.
        isScanning = false
        if (bluetoothController.hasAdapter()) {
            bluetoothController.adapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    fun refreshDeviceList() {
        // Each call builds a new adapter over the same deviceItems list, so every shown device is
        // rebound, not only the new one.
        val deviceListAdapter = BLEDeviceScannerResultsAdapter(context, R.layout.dialog_devices_scanner_item, deviceItems, mListener)
        val deviceListView = findViewById<ListView>(R.id.device_scanner_list)
        deviceListView.adapter = deviceListAdapter
    }

    inner class ScanResultCallback(private val mScanFilter: String) : ScanCallback() {

        private fun handleResult(result: ScanResult) {
            val device = result.device

            CursorUtils.logBreadcrumb("name :" + device.name)
            CursorUtils.logBreadcrumb("address :" + device.address)
            CursorUtils.logBreadcrumb("bluetoothClass :" + device.bluetoothClass)
            CursorUtils.logBreadcrumb("bondState :" + device.bondState)
            CursorUtils.logBreadcrumb("type :" + device.type)
            CursorUtils.logBreadcrumb("uuids :" + Arrays.toString(device.uuids))
            CursorUtils.logBreadcrumb("----------------")

            // An empty filter accepts every named device. Otherwise matches() needs the whole name
            // to fit, so the filter "Scale.*" accepts "Scale A1" but rejects "My Scale".
            val filterDevices = !TextUtils.isEmpty(mScanFilter)

            // Names equal to the text "null" are dropped along with empty ones.
            val hasName = !TextUtils.isEmpty(device.name) && device.name != "null"
            if (!hasName)
                return

            if (filterDevices && !device.name.matches(mScanFilter.toRegex()))
                return

            // check if already there.
            for (deviceInfo in deviceItems) {
                if (deviceInfo.address == device.address)
                    return
            }

            // add item to deviceList.
            val deviceInfo = DeviceInfo(device.name, device.address)
            deviceItems.add(deviceInfo)
            refreshDeviceList()
        }

        override fun onBatchScanResults(results: MutableList<ScanResult>?) {
            results?.let {
                for (result in results)
                    handleResult(result)
            }

            super.onBatchScanResults(results)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            result?.let {
                handleResult(result)
            }
        }
    }

    companion object ScannerDialogFactory

    private val subscriptions = CompositeSubscription()
    lateinit var bluetoothController: BluetoothController
    /**
     * Exposed as a plain field for Java callers; only stopScan clears it here.
     */
    @JvmField var isScanning: Boolean = false
    /**
     * Never cleared in this class, so devices found earlier stay listed if the dialog is attached
     * again.
     */
    private val deviceItems = ArrayList<DeviceInfo>()
    lateinit var scanCallback: ScanResultCallback

    init {
        setTitle(R.string.device_scanning_title)
    }
}
