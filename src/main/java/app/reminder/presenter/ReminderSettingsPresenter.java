package app.reminder.presenter;

import app.analytics.AnalyticsTracker;
import app.network.NetworkDetector;
import app.club.mapper.ClubFeatureFlags;
import app.base3.LifecycleScopeActivity;
import app.intent.IntentLauncher;
import app.reminder.scheduler.ReminderScheduler;
import app.reminder.model.ReminderSettingsModel;
import app.settings.notification.action.NotificationSettingsView;

import kotlin.jvm.internal.Intrinsics;

import app.common.util.CommonUtilsKt;

import java.util.Locale;

public final class ReminderSettingsPresenter extends LifecycleScopeActivity {


    public NotificationSettingsView view;

    public ReminderSettingsModel model;

    public ReminderScheduler reminderNotificationController;

    public NetworkDetector networkDetector;

    public AnalyticsTracker analyticsInteractor;

    public ClubFeatureFlags userRepository;

    public IntentLauncher deviceSettings;

    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    /**
     * Always uses English digits and am/pm; hour 0 becomes 12am and 12 becomes 12pm, e.g. (0, 7)
     * gives "12:07am".
     */
    public final String formatTime(int hour, int minute, boolean is24Hour) {
        String time;
        if (!is24Hour) {
            Locale locale = Locale.ENGLISH;
            time = CommonUtilsKt.formatArgsWithLocale(new Object[]{hour % 12 == 0 ? 12 : hour % 12, minute, hour >= 12 ? "pm" : "am"}, 3, locale, "%d:%02d%s", "java.lang.String.format(locale, format, *args)");
        } else {
            Locale locale = Locale.ENGLISH;
            time = CommonUtilsKt.formatArgsWithLocale(new Object[]{hour, minute}, 2, locale, "%d:%02d", "java.lang.String.format(locale, format, *args)");
        }

        return time;
    }


    /**
     * Returns the view or throws if it was never assigned, so callers never see null.
     */
    public static final NotificationSettingsView requireView(ReminderSettingsPresenter presenter) {
        NotificationSettingsView currentView = presenter.view;
        if (currentView != null) {
            return currentView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

}
