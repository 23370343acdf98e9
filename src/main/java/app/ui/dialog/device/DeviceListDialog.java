/*
 * Cancel-button dialog that lists the installs available for swap from a limited device list,
 * below a status message. setupContent sets the message, builds a DeviceListAdapter around the
 * caller's select listener, submits the list and attaches the adapter to a vertical RecyclerView.
 * Taps go straight to that listener, and nothing here dismisses the dialog on selection.
 */
package app.ui.dialog.device;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.dialog3.CancelButtonDialog;
import velrato.android.common.domain.api.access.limiteddevice.InstallAvailableForSwapJsonModel;
import velrato.android.common.domain.api.access.limiteddevice.LimitedDeviceListJsonModel;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceListDialog extends CancelButtonDialog {
    /**
     * Created in setupContent and null until then.
     */
    public DeviceListAdapter adapter;
    @NonNull
    public final String message;
    @NonNull
    public final LimitedDeviceListJsonModel deviceList;
    @NonNull
    public final DeviceListDialog.DeviceSelectListener itemClickListener;

    @Override
    public int getInnerLayoutId() {
        return R.layout.dialog_limited_login_device_picker;
    }

    @Override
    public void setupContent() {
        TextView statusMessage = (TextView)this.findViewById(R.id.status_message);
        Intrinsics.checkNotNullExpressionValue(statusMessage, "status_message");
        statusMessage.setText(this.message);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        RecyclerView recyclerView = (RecyclerView)this.findViewById(R.id.device_scanner_list);
        // LinearLayoutManager defaults to a vertical list.
        recyclerView.setLayoutManager(layoutManager);
        this.adapter = new DeviceListAdapter(this.itemClickListener);
        // submitList takes the list as given, and a null list leaves the RecyclerView empty.
        this.adapter.submitList(this.deviceList.installs_available_for_swap);
        DeviceListAdapter adapter = this.adapter;
        if(adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        recyclerView.setAdapter(adapter);
    }


    /**
     * Any null argument throws a NullPointerException before the fields are set.
     */
    public DeviceListDialog(@NonNull Context context, @NonNull String message, @NonNull LimitedDeviceListJsonModel limitedDeviceListJsonModel, @NonNull DeviceListDialog.DeviceSelectListener itemClickListener) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(limitedDeviceListJsonModel, "limitedDeviceListJsonModel");
        Intrinsics.checkNotNullParameter(itemClickListener, "itemClickListener");

        this.message = message;
        this.deviceList = limitedDeviceListJsonModel;
        this.itemClickListener = itemClickListener;
    }

    /**
     * Implemented by the caller; DeviceItemClickListener calls it with the tapped install.
     */
    public interface DeviceSelectListener {
        void onDeviceSelected(@NonNull InstallAvailableForSwapJsonModel device);
    }
}
