/*
 * Holds the devices section's injected collaborators and its view as public fields, which the
 * click listener reads directly. DevicesView covers the list, error, empty, loading and retry
 * states.
 */
package g.a.b.a.a.f.d.b.devices;

import app.deeplink.Navigator;
import app.userprofile.UserProfileManager;
import app.base3.LifecycleScopeHolder;
import app.onyx.ble.scale.OnyxScale;
import app.connections.overview.item.ConnectionItem;
import app.connections.overview.item.BrareDexBuilder;

import java.util.List;

public final class DevicesPresenter extends LifecycleScopeHolder {
    public OnyxScale connectionsInteractor;
    public UserProfileManager userStore;
    public Navigator navigator;
    public BrareDexBuilder connectionFactory;
    public DevicesView view;

    public interface DevicesView {
        void showConnections(List<? extends ConnectionItem> list);
        void showError();
        void showEmptyState();
        void hideLoading();
        void showRetry();
    }
}
