/*
 * Activity-scoped holder of an analytics tracker, a SupportPresenter kept as navigator and a
 * CompositeSubscription named syncMonitor, with no behavior of its own.
 */
package app.sync.base;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.feedback.options.presenter.SupportPresenter;

import rx.subscriptions.CompositeSubscription;

public final class BaseSyncScreen extends LifecycleScopeActivity {
    public AnalyticsTracker analyticsInteractor;
    public SupportPresenter navigator;

    public final CompositeSubscription syncMonitor = new CompositeSubscription();
}
