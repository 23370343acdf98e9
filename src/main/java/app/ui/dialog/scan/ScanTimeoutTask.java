/*
 * Delayed task that ends a scan: it tells the scanner dialog to stop and hides its progress bar.
 */
package app.ui.dialog.scan;

import android.widget.ProgressBar;

import app.core.view.ViewUtils;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.jvm.internal.Intrinsics;

public final class ScanTimeoutTask implements Runnable {
    public final BleDeviceScannerDialog scanDialog;

    @Override
    public final void run() {
        this.scanDialog.stopScan();
        // ScanStartCallback posts this task to run 20 seconds after the scan starts.
        ProgressBar progress = (ProgressBar)this.scanDialog.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        ViewUtils.hide(progress);
    }

    public ScanTimeoutTask(BleDeviceScannerDialog scanDialog) {
        this.scanDialog = scanDialog;
    }
}
