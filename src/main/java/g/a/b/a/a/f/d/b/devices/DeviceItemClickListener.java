/*
 * Routes a tapped connection row to the right screen through the devices presenter's navigator. A
 * DeviceSettingsItem opens the settings for its device; any other ConnectionItem triggers the
 * navigator's onAction.
 */
package g.a.b.a.a.f.d.b.devices;

import app.deeplink.Navigator;
import app.zallafen.model.DeviceSettingsItem;
import app.connections.overview.item.ConnectionItem;
import g.a.b.a.a.f.d.b.devices.adapter.ConnectionsAdapter;
import velrato.android.virtuagym.presentation.screen.home.me.view.devices.DevicesConnectionsView;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceItemClickListener implements ConnectionsAdapter.ConnectionItemListener {
    public final DevicesConnectionsView view;

    public DeviceItemClickListener(DevicesConnectionsView devicesConnectionsView) {
        this.view = devicesConnectionsView;
    }

    @Override
    public void onConnectionSelected(ConnectionItem connectionItem) {
        Intrinsics.checkNotNullParameter(connectionItem, "item");
        DevicesPresenter presenter = this.view.getPresenter();
        // A null presenter reaches throw null, which raises a NullPointerException. An unset
        // navigator throws UninitializedPropertyAccessException on either branch.
        if (presenter != null) {
            Intrinsics.checkNotNullParameter(connectionItem, "item");
            // The instanceof test is the only branch point, so any item type that does not extend
            // DeviceSettingsItem falls into onAction.
            if (connectionItem instanceof DeviceSettingsItem) {
                Navigator activityNavigator = presenter.navigator;
                if (activityNavigator != null) {
                    activityNavigator.openDeviceSettings(((DeviceSettingsItem) connectionItem).getDevice());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
            } else {
                Navigator activityNavigator2 = presenter.navigator;
                if (activityNavigator2 != null) {
                    activityNavigator2.onAction();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }
            }
        } else {
            throw null;
        }
    }
}
