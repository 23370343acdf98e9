/*
 * A click listener on NotificationSettingsActivity that reads reminder settings through the
 * presenter's model and its ReminderScheduler and hands them to the settings view. Mode 0 passes
 * the workout reminder's hour and minute to setTimeRange; mode 1 passes the advance offset to
 * showChannel. Both follow the same chain: presenter.model, then
 * model.reminderNotificationController, then presenter.view. A null anywhere in that chain ends in
 * throw null, a NullPointerException, before the view is touched.
 */
package unnamed;

import android.view.View;

import app.reminder.model.ReminderOffset;
import app.reminder.model.ReminderSettingsModel;
import app.reminder.presenter.ReminderSettingsPresenter;
import app.reminder.scheduler.ReminderScheduler;
import app.settings.notification.action.NotificationSettingsView;
import velrato.android.virtuagym.presentation.screen.settings.notification.view.NotificationSettingsActivity;
import o1.v.c.Intrinsics;

public final class ReminderNotificationClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                ReminderSettingsPresenter presenter = ((NotificationSettingsActivity) this.target).getPresenter();
                ReminderSettingsModel model = presenter.model;
                if (model == null) {
                    Intrinsics.m("model");
                    throw null;
                }
                ReminderScheduler reminderNotificationController = model.reminderNotificationController;
                if (reminderNotificationController == null) {
                    Intrinsics.m("reminderNotificationController");
                    throw null;
                }
                // Read fresh on each click, so the view starts from the scheduler's current value;
                // for example, hourOfDay 7 and minute 30 lead to setTimeRange(7, 30).
                ReminderScheduler.ReminderTime workoutReminderTime = reminderNotificationController.getWorkoutReminderTime();
                NotificationSettingsView settingsView = presenter.view;
                if (settingsView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                settingsView.setTimeRange(workoutReminderTime.hourOfDay, workoutReminderTime.minute);
                return;
            }
            case 1: {
                ReminderSettingsPresenter presenter2 = ((NotificationSettingsActivity) this.target).getPresenter();
                ReminderSettingsModel model = presenter2.model;
                if (model == null) {
                    Intrinsics.m("model");
                    throw null;
                }
                ReminderScheduler reminderNotificationController = model.reminderNotificationController;
                if (reminderNotificationController == null) {
                    Intrinsics.m("reminderNotificationController");
                    throw null;
                }
                // The offset object goes to showChannel as it is; this listener does not convert
                // it.
                ReminderOffset secondsInAdvance = reminderNotificationController.getSecondsInAdvance();
                NotificationSettingsView settingsView = presenter2.view;
                if (settingsView == null) {
                    Intrinsics.m("view");
                    throw null;
                }
                settingsView.showChannel(secondsInAdvance);
                return;
            }
            // Modes other than 0 or 1 throw a NullPointerException.
            default:
                throw null;
        }
    }

    public ReminderNotificationClickListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
