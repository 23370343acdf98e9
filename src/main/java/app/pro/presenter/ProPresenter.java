/*
 * Holds the analytics, user profile and view dependencies of the pro presenter. Its view can
 * finish the screen, show a pro error or show the pro gate.
 */
package app.pro.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.userprofile.UserProfileManager;

public final class ProPresenter extends LifecycleScopeActivity {
    public AnalyticsTracker analyticsInteractor;
    public ProPresenterView view;
    public UserProfileManager userDetails;

    public interface ProPresenterView {
        void finish();

        void showProError();

        void showProGate();
    }
}
