/*
 * Holds the state that a user settings screen shares with its subscriber and handler classes. This
 * is the SettingsLoader model they write changes through and reload from, the SettingsView they
 * update, and one composite subscription that collects every reload they start.
 */
package app.neo.profile.presenter;

import app.deeplink.Navigator;
import app.zallafen.pulse.args.PulseSettingsKeys;
import app.measurement.zallafen.settings.SettingsLoader;
import app.measurement.zallafen.settings.UserSettings;
import app.core.util.Gender;
import app.analytics.AnalyticsTracker;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.base3.LifecycleScopeActivity;
import app.onyx.ble.scale.ActivityLevel;

public final class UserSettingsPresenter extends LifecycleScopeActivity {
    public Navigator deviceManager;
    public SettingsLoader model;
    public SettingsView view;
    public PulseSettingsKeys navigator;
    public UserProfileManager userDetails;
    public AnalyticsTracker preferences;
    /**
     * Final and created once, so every subscriber adds to the same composite for the presenter's
     * whole lifetime.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public interface SettingsView {
        void showLoading();

        void hideLoading();

        void showError();

        void showSettings(UserSettings settings);

        void showDefaults();

        void showSaved();

        void showUnits(Timestamp imperial);

        void setHeightText(String value);

        void setGender(Gender gender);

        void showGenderDialog(Gender gender);

        void showUnitSelection(ActivityLevel activityLevel);

        void showMeasurement(ActivityLevel measurement);
    }

    /**
     * Static accessor that the handler classes use; it returns the field as it is at call time, so
     * a view set later is still picked up.
     */
    public static final SettingsView getView(UserSettingsPresenter presenter) {
        return presenter.view;
    }
}
