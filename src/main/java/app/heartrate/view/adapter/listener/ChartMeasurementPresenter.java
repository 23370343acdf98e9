/*
 * Shared state for the live chart: the start and stop subscribers flip recording, and the samples
 * subscriber reads it, widens the min and max bounds and redraws the chart.
 */
package app.heartrate.view.adapter.listener;

import app.base3.LifecycleScopeHolder;
import app.heartrate.events.HeartRateEvents;
import app.heartrate.graph.GraphView;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;

public class ChartMeasurementPresenter extends LifecycleScopeHolder {

    public GraphView chart;
    public boolean recording;
    /**
     * Starts at the extremes, so the first charted sample sets both bounds.
     */
    public int minBpm = Integer.MAX_VALUE;
    public int maxBpm = 0;
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public UserProfileManager userProfile;
    public HeartRateEvents heartRateEvents;

    public ChartMeasurementPresenter() {
        new ArrayList<>();
    }
}
