/*
 * Rx action that starts a Bluetooth LE scan from the scanner dialog once it receives true for
 * Bluetooth being enabled. It marks the dialog as scanning, starts the scan with the dialog's
 * controller and result callback, shows the progress bar and posts a ScanTimeoutTask to run 20
 * seconds later. A value of false does nothing.
 */
package app.ui.dialog.scan;

import android.os.Handler;
import android.widget.ProgressBar;

import app.ble.gatt.BluetoothController;
import app.core.view.ViewUtils;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class ScanStartCallback<T> implements rx.functions.Action1 {
    public final BleDeviceScannerDialog scanDialog;

    @Override
    public void call(Object o) {
        Boolean bluetoothEnabled = (Boolean) o;
        // A null value throws a NullPointerException.
        Intrinsics.checkNotNull(bluetoothEnabled);
        if (bluetoothEnabled) {
            this.scanDialog.isScanning = true;
            BluetoothController bluetoothController = this.scanDialog.bluetoothController;
            // Both bluetoothController and scanCallback must be set on the dialog before true
            // arrives, or this throws.
            if (bluetoothController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bluetoothController");
                throw null;
            }
            BleDeviceScannerDialog.ScanResultCallback scanCallback = this.scanDialog.scanCallback;
            if (scanCallback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("scanCallback");
                throw null;
            }
            bluetoothController.scanLeDevice(scanCallback);
            ProgressBar progress = (ProgressBar)this.scanDialog.findViewById(R.id.progress);
            Intrinsics.checkNotNullExpressionValue(progress, "progress");
            ViewUtils.show(progress);
            // new Handler() uses the calling thread's Looper, so call must run on a Looper thread.
            // Each true posts its own timeout.
            new Handler().postDelayed((Runnable)new ScanTimeoutTask(this.scanDialog), 20000L);
        }
    }

    public ScanStartCallback(BleDeviceScannerDialog scanDialog) {
        this.scanDialog = scanDialog;
    }
}
