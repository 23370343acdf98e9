package app.bluetooth.measurement;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.onyx.ble.measure.BodyCompositionParser;
import app.onyx.ble.scale.SharedStore;
import app.bluetooth.connect.BluetoothConnectionHolder;

/**
 * Holds the collaborators that MeasurementReceiveAction reaches for. The subscriptions collect its
 * observers.
 */
public final class HeartRateMeasurementPresenter extends LifecycleScopeActivity {

    public AnalyticsTracker settings;
    public BluetoothConnectionHolder connectionHolder;
    public SharedStore parser;
    public BodyCompositionParser measurementDecoder;
    public Navigator navigator;

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

}
