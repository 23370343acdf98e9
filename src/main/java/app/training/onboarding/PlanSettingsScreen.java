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
    public DisplayDensityManager activityDataSource;
    public AnalyticsTracker calendarDataSource;

    public Callbacks callbacks;

    /**
     * The host implements these; getDisplayDensity lets the host supply the current density
     * instead of the screen storing it.
     */
    public interface Callbacks {
        void onClose();
        void onContinue();
        void onItemSelected(PlayerItem playerItem);
        DisplayDensity getDisplayDensity();
    }
}
