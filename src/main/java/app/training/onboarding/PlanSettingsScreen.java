package app.training.onboarding;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeHolder;
import app.core.di.support.DisplayDensityManager;
import app.player.model.DisplayDensity;
import app.player.model.PlayerItem;

/**
 * Holder that exposes injected collaborators and a callbacks hook for the plan settings flow.
 */
public final class PlanSettingsScreen extends LifecycleScopeHolder {
    public DisplayDensityManager displayDensityInteractor;
    public AnalyticsTracker analyticsInteractor;

    public Callbacks callbacks;

    /**
     * The host implements these; getSelectedDisplayDensity lets the host supply the chosen
     * density instead of the screen storing it.
     */
    public interface Callbacks {
        void goForward();
        void showSwipeAnimationsStep();
        void updateSwipeActionsActivityItem(PlayerItem playerItem);
        DisplayDensity getSelectedDisplayDensity();
        void finishOnboarding();
        void skipOnboarding();
    }
}
