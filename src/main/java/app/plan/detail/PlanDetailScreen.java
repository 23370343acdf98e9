/*
 * Declares public fields for three injected collaborators and a Listener with a single onFinished
 * callback; the class has no behaviour of its own.
 */
package app.plan.detail;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.core.di.support.DisplayDensityManager;
import app.speech.callbacks.EmptyHolder;

public final class PlanDetailScreen extends LifecycleScopeActivity {
    public EmptyHolder activityDataSource;
    public AnalyticsTracker calendarDataSource;
    public DisplayDensityManager planNavigator;

    public interface Listener {
        void onFinished();
    }

    public Listener listener;
}
