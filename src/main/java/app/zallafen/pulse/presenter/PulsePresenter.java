/*
 * Holds the pulse settings screen's collaborators; PulseSettingsClickListener and
 * ConfirmDialogListener read view, user and pulseData directly, so those must be set before the
 * max heart rate dialog is opened or confirmed.
 */
package app.zallafen.pulse.presenter;

import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.common.domain.branding.ColorItem;
import app.userprofile.UserProfileManager;
import app.devices.neohealthpulse.ZallaFenPulseDevice;
import app.zallafen.pulse.view.PulseSettingsView;
import app.ui.dialog.ContextHolder;

public class PulsePresenter extends LifecycleScopeActivity {
    public ZallaFenPulseDevice pulseStore;
    public UserProfileManager user;
    public ColorItem settings;
    public AnalyticsTracker analytics;
    public PulseSettingsView view;
    public ContextHolder pulseData;
}
