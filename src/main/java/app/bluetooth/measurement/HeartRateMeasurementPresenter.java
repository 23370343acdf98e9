/*
 * Ties scale measurements to navigation, and the Bluetooth link to the screen's visibility. attach
 * subscribes to the shared store on the main thread. onShow enables Bluetooth and, once that
 * reports ready, GattConnectAction connects. onHide drops both subscription sets and closes the
 * GATT link.
 */
package app.bluetooth.measurement;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.onyx.ble.measure.BodyCompositionParser;
import app.onyx.ble.scale.SharedStore;
import app.bluetooth.connect.BluetoothConnectionHolder;
import app.bluetooth.connect.GattConnectAction;

public final class HeartRateMeasurementPresenter extends LifecycleScopeActivity {

    public AnalyticsTracker settings;
    public BluetoothConnectionHolder connectionHolder;
    public SharedStore parser;
    public BodyCompositionParser measurementDecoder;
    public Navigator navigator;

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Set by attach, so onShow resubscribes only for a presenter that has already been attached.
     */
    private boolean attached;

    /** A measurement the scale sends opens its result. */
    public void attach(android.app.Activity view) {
        attached = true;
        subscriptions.add(SharedStore.sharedInstance.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MeasurementReceiveAction<Object>(this)));
    }

    /** While the screen shows, Bluetooth is switched on and the paired scale connected. */
    public void onShow() {
        // onHide clears this set, so a later onShow adds the listener back; right after attach the
        // set is non-empty and no second listener is added.
        if (attached && !subscriptions.hasSubscriptions()) {
            subscriptions.add(SharedStore.sharedInstance.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MeasurementReceiveAction<Object>(this)));
        }
        connectionHolder.subscriptions.add(connectionHolder.settings.enableBluetooth().subscribe(new GattConnectAction(connectionHolder)));
    }

    public void onHide() {
        // Unsubscribing the enable stream first stops GattConnectAction from opening a link after
        // the close below.
        connectionHolder.subscriptions.clear();
        if (connectionHolder.gattHelper.gatt != null) {
            connectionHolder.gattHelper.gatt.close();
            connectionHolder.gattHelper.gatt = null;
        }
        subscriptions.clear();
    }
}
