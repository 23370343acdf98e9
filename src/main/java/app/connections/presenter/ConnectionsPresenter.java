/*
 * Pushes the model's connection items to the view and holds the collaborators for the connections
 * screen. showConnections is the refresh step, and the callback and runnable classes in this
 * package all route to it. The view and model fields must be assigned before any refresh runs.
 */
package app.connections.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.connections.overview.item.ConnectionItem;
import app.connections.overview.item.BrareDexBuilder;
import device.settings.signals.VoidSignalHolder;
import app.googlefit.presenter.GoogleFitScreen;
import app.zallafen.go.device.ZallaFenGoEvents;
import app.android.features.zallafen.domain.model.tracker.device.one.ZallaFenOneEvents;
import app.zallafen.presenter.ZallaFenPresenter;
import app.ui.dialog.scan.BleDeviceScannerDialog;

import java.util.List;

import kotlin.collections.CollectionsKt;
import o1.v.c.Intrinsics;

public final class ConnectionsPresenter extends LifecycleScopeHolder {

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public BrareDexBuilder model;
    public GoogleFitScreen googleFitBrareDexPresenter;

    public ZallaFenPresenter zallaFenBrareDexPresenter;

    public ZallaFenOneEvents zallaFenOneServiceBus;

    public ConnectionsView view;

    public ZallaFenGoEvents zallaFenGoServiceBus;

    public VoidSignalHolder zallaFenBus;

    public AnalyticsTracker analyticsInteractor;

    /**
     * Throws a NullPointerException through the throw null path when view or model is unset; view
     * is checked first, so with both unset the model is never read.
     */
    public final void showConnections() {
        ConnectionsView connectionsView = this.view;
        if (connectionsView == null) {
            Intrinsics.m("view");
            throw null;
        }
        BrareDexBuilder connectionsModel = this.model;
        if (connectionsModel != null) {
            // The items are copied by toMutableList before the view gets them, so the view receives
            // that result, not the model's own list object.
            connectionsView.updateConnections(CollectionsKt.toMutableList(connectionsModel.getConnectionItems()));
        } else {
            Intrinsics.m("model");
            throw null;
        }
    }

    /**
     * Implemented by the screen; updateConnections has two overloads, and only the list form is
     * called from this class.
     */
    public interface ConnectionsView {
        void showScannerDialog(BleDeviceScannerDialog object);

        void updateConnections(List<ConnectionItem> object);

        void showMessageDialog(int i, int i2);

        void updateConnections();

        void goToWebsite(String string);

        void showPromptDialog(int i, int i2);
    }
}
