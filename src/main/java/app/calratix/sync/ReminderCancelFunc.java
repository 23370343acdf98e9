/*
 * Third step of the IxbeDor sync chain: ignores the saved list, cancels the pending class reminder
 * alarms, then returns the Single from scheduleJoinedEventsReminders with a null start. It
 * requires the sync action's reminderNotificationController to be set, and throws otherwise.
 */
package app.calratix.sync;

import rx.functions.Func1;

import velrato.android.virtuagym.domain.reminder.AlarmReceiver;

import app.account.data.CursorUtils;
import app.reminder.scheduler.ReminderScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class ReminderCancelFunc<T, R> implements Func1 {

  public final IxbeDorSyncAction syncTask;

  public ReminderCancelFunc(IxbeDorSyncAction ixbeDorSyncAction) {

    this.syncTask = ixbeDorSyncAction;
  }

  @Override
  public Object call(Object obj) {
    ReminderScheduler controller = this.syncTask.reminderNotificationController;
    if (controller != null) {
      // 192673 is the request code of the class reminder alarms
      controller.cancelAlarm(AlarmReceiver.class, 192673);
      CursorUtils.logBreadcrumb("Notification: all reminders for booked events cancelled");
      // Passes a null start here, whereas ClassReminderAction passes a timestamp just after the
      // event that fired.
      return controller.scheduleJoinedEventsReminders(null);
    }
    Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
    throw null;
  }
}
