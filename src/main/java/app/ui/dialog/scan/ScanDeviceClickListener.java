/*
 * Click handler for a scan result row that reports its captured DeviceInfo to the listener of the
 * holder's adapter.
 */
package app.ui.dialog.scan;

import android.view.View;

public final class ScanDeviceClickListener implements View.OnClickListener {
    public final BLEDeviceScannerResultsAdapter.DeviceItemViewHolder holder;
    public final DeviceInfo device;

    @Override
    public final void onClick(View it) {
        // The listener is fetched through the holder at click time.
        holder.getAdapter().getMListener().onDeviceSelected(this.device);
    }

    public ScanDeviceClickListener(BLEDeviceScannerResultsAdapter.DeviceItemViewHolder holder, DeviceInfo device) {
        this.holder = holder;
        this.device = device;
    }
}
