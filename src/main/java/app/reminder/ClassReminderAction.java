/*
 * Builds and shows a class reminder notification when a reminder alarm fires, if the flag passed
 * in is true. The event time, name, guid and club id come from the receiver's intent. The time is
 * formatted in the device's time format, and the wording depends on whether the event starts an
 * hour or more from now. Tapping the notification opens the event detail screen. Afterwards it
 * asks the scheduler for the next reminders, starting ten seconds after this event.
 */
package app.reminder;

import android.content.Context;
import android.content.Intent;
import android.text.format.DateFormat;

import app.notification3.NotificationType;
import app.reminder.scheduler.ReminderScheduler;
import app.units.Timestamp;

import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.presentation.screen.schedule.detail.view.ScheduleEventDetailActivity;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClassReminderAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
  public final AlarmReceiver receiver;

  public ClassReminderAction(AlarmReceiver alarmReceiver) {
    super(1);
    this.receiver = alarmReceiver;
  }

  @Override
  public Unit invoke(Boolean enabled) {
    if (enabled) {
      // Missing extras fall back to a timestamp of 0 seconds and a club id of 1.
      Timestamp create = Timestamp.Companion.ofSeconds(this.receiver.getIntent().getLongExtra("event_timestamp_seconds", 0));
      String stringExtra = this.receiver.getIntent().getStringExtra("event_name");
      String eventGuid = this.receiver.getIntent().getStringExtra("event_guid");
      long longExtra = this.receiver.getIntent().getLongExtra("event_club_id", 1);
      String format = DateFormat.getTimeFormat(this.receiver.getContext()).format(create.getDate());
      // This title holds only the class name; the time goes into the body text chosen below.
      String string = this.receiver.getContext().getString(R.string.notification_reminder_workout, new Object[]{stringExtra});
      Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…inder_workout, className)");
      // The two message strings take their arguments in opposite order: long notice is (name,
      // time), short notice is (time, name).
      // An hour or more ahead is a long notice.
      if (create.getMillis() - System.currentTimeMillis() >= 60L * 60L * 1000L) {
        Context context = this.receiver.getContext();
        int messageRes = R.string.class_reminder_long_notice;
        Object[] formatArgs = {stringExtra, format};
        String longNotice = context.getString(messageRes, formatArgs);
        Intrinsics.checkNotNullExpressionValue(longNotice, "context.getString(R.stri…, className, timeInHours)");
        format = longNotice;
      } else {
        String shortNotice = this.receiver.getContext().getString(R.string.class_reminder_short_notice, new Object[]{format, stringExtra});
        Intrinsics.checkNotNullExpressionValue(shortNotice, "context.getString(R.stri…, timeInHours, className)");
        format = shortNotice;
      }
      Context context = this.receiver.getContext();
      // A missing event guid fails here, before any notification is shown.
      Intrinsics.checkNotNull(eventGuid);
      Intent createIntent = ScheduleEventDetailActivity.intentFactory.createIntent(context, eventGuid, longExtra);
      AlarmReceiver alarmReceiver = this.receiver;
      // Uses the same number that ReminderCancelFunc passes to cancelAlarm for these reminders.
      alarmReceiver.showNotification(alarmReceiver.getContext(), createIntent, string, format, 192673, NotificationType.CLASS_REMINDER);
      // Schedule the following reminders starting just after this event
      Timestamp nextTimestamp = Timestamp.Companion.ofSeconds(create.getSeconds() + 10);
      ReminderScheduler reminderScheduler = this.receiver.reminderNotificationController;
      if (reminderScheduler != null) {
        // The returned Single is subscribed with no handlers, so its result is dropped.
        reminderScheduler.scheduleJoinedEventsReminders(nextTimestamp).subscribe();
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("reminderNotificationController");
        throw null;
      }
    }
    return Unit.INSTANCE;
  }
}
