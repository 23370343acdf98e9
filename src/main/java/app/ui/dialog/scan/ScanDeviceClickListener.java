package app.ui.dialog.scan;

import android.view.View;

/**
 * Forwards a row tap to the adapter's listener, passing the device bound to that row.
 */
public final class ScanDeviceClickListener implements View.OnClickListener {
    public final ScanDeviceListAdapter.DeviceItemViewHolder holder;
    public final DeviceInfo device;

    @Override
    public final void onClick(View it) {
        holder.adapter.listener.onDeviceClick(this.device);
    }

    public ScanDeviceClickListener(ScanDeviceListAdapter.DeviceItemViewHolder holder, DeviceInfo device) {
        this.holder = holder;
        this.device = device;
    }
}
