/*
 * RecyclerView list adapter that shows the device name of each swappable install and reports taps
 * to one shared select listener. DeviceDiffCallback decides which rows change when a new list is
 * submitted. Each bind sets the name text and attaches a new DeviceItemClickListener that carries
 * that row's install.
 */
package app.ui.dialog.device;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListAdapter extends ListAdapter<InstallAvailableForSwapJsonModel, RecyclerView.ViewHolder> {
    public final DeviceListDialog.DeviceSelectListener clickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        // The cast holds because onCreateViewHolder only creates DeviceViewHolder.
        DeviceListAdapter.DeviceViewHolder viewHolder = (DeviceListAdapter.DeviceViewHolder)holder;
        InstallAvailableForSwapJsonModel device = (InstallAvailableForSwapJsonModel)item;
        DeviceListDialog.DeviceSelectListener listener = this.clickListener;
        Intrinsics.checkNotNullParameter(device, "item");
        // A null listener throws here, at bind time, rather than in the constructor.
        Intrinsics.checkNotNullParameter(listener, "clickListener");
        View itemView = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        TextView deviceName = (TextView)itemView.findViewById(R.id.device_name);
        Intrinsics.checkNotNullExpressionValue(deviceName, "itemView.device_name");
        // A null name shows as empty text.
        deviceName.setText(device.device_name);
        viewHolder.itemView.setOnClickListener(new DeviceItemClickListener(listener, device));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every row uses the same layout, and viewType is ignored.
        return new DeviceListAdapter.DeviceViewHolder(ViewUtils.inflate(parent, R.layout.list_item_limited_device, false, 2));
    }

    public DeviceListAdapter(DeviceListDialog.DeviceSelectListener clickListener) {
        // ListAdapter diffs through this callback, which compares by install_id only.
        super((DiffUtil.ItemCallback)(new DeviceDiffCallback()));
        this.clickListener = clickListener;
    }

    /**
     * Holds nothing but the item view, so each bind looks up the name view again.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public DeviceViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
