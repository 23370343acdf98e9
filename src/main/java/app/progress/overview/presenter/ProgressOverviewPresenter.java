/*
 * Holds the progress overview screen's state: the view, the navigation and analytics
 * collaborators, and a flag for the selected tab that ProgressOverviewPageChangeListener sets
 * before asking for tracking.
 */
package app.progress.overview.presenter;

import app.deeplink.Navigator;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressOverviewPresenter extends LifecycleScopeActivity {
    public Navigator navigator;
    public AnalyticsTracker analyticsInteractor;
    public ProgressOverviewView view;
    public boolean isBodyComposition;

    public interface ProgressOverviewView {
        boolean isActive();
        void refresh();
        void showBodyCompositionTab();
        void showOverviewTab();
    }

    public void trackSelectedTab() {
        // Reports PROGRESS_BODY_COMPOSITION when the flag is set and PROGRESS_OVERVIEW otherwise.
        // A missing tracker throws UninitializedPropertyAccessException instead.
        AnalyticsScreen analyticsScreen = this.isBodyComposition ? AnalyticsScreen.PROGRESS_BODY_COMPOSITION : AnalyticsScreen.PROGRESS_OVERVIEW;
        AnalyticsTracker analyticsTracker = this.analyticsInteractor;
        if (analyticsTracker != null) {
            analyticsTracker.trackScreen(analyticsScreen);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInteractor");
            throw null;
        }
    }

}
