/*
 * Click handler that passes the install captured at bind time to the device select listener.
 */
package app.ui.dialog.device;

import android.view.View;

import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;

public final class DeviceItemClickListener implements View.OnClickListener {
    public final DeviceListDialog.DeviceSelectListener listener;
    public final InstallAvailableForSwapJsonModel device;

    @Override
    public final void onClick(View it) {
        // The adapter makes a new listener on each bind, so a recycled row reports its current
        // install.
        this.listener.onDeviceSelected(this.device);
    }

    public DeviceItemClickListener(DeviceListDialog.DeviceSelectListener listener, InstallAvailableForSwapJsonModel device) {
        this.listener = listener;
        this.device = device;
    }
}
