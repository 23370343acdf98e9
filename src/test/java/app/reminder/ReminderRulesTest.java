/*
 * Writes the workout reminder's settings, runs the app's scheduler and reads back the alarm it
 * set. Each assertion compares that alarm's trigger time with a moment built from the current
 * clock. scheduleAt cancels any alarm left by an earlier call first, so each check sees only the
 * result of its own scheduling.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.reminder.scheduler.ReminderScheduler;

/** When the workout reminder goes off: the stored time today, or tomorrow once it has passed; never when off. */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {

    /**
     * The settings are written with commit, so they are stored before the scheduler reads them.
     * Only the hour and minute of time are stored, so the alarm lands on a whole minute.
     */
    static ShadowAlarmManager.ScheduledAlarm scheduleAt(boolean enabled, Calendar time) {
        BaseApplication.appPrefs.prefs.edit().putBoolean("usersettings.reminder.workout.enabled", enabled)
                .putInt("usersettings.reminder.workout.hourofday", time.get(Calendar.HOUR_OF_DAY))
                .putInt("usersettings.reminder.workout.minute", time.get(Calendar.MINUTE)).commit();
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(manager);
        // Cancels the alarm from the previous call, so the lookup at the end returns null when the
        // reminder is off and schedules nothing.
        if (ReminderJobsTest.reminderAlarm(alarms) != null) manager.cancel(ReminderJobsTest.reminderAlarm(alarms).operation);
        ReminderScheduler scheduler = ((AppComponentImpl) ViewUtils.getAppGraph()).createLoggingModule();
        scheduler.scheduleWorkoutReminder();
        return ReminderJobsTest.reminderAlarm(alarms);
    }

    @Test
    public void reminderTimeDecidesTheDayAndOffSetsNoAlarm() {
        Calendar later = Calendar.getInstance();
        // Two minutes ahead, with seconds and milliseconds zeroed, is still in the future. At
        // 09:30:15, later is 09:32:00 and earlier is 09:22:00, which has already passed, so the
        // expected alarm is 09:22:00 the next day.
        later.add(Calendar.MINUTE, 2);
        later.set(Calendar.SECOND, 0);
        later.set(Calendar.MILLISECOND, 0);
        Calendar earlier = (Calendar) later.clone();
        earlier.add(Calendar.MINUTE, -10);
        Calendar earlierTomorrow = (Calendar) earlier.clone();
        earlierTomorrow.add(Calendar.DATE, 1);

        assertEquals(later.getTimeInMillis(), scheduleAt(true, later).triggerAtTime);
        assertEquals(earlierTomorrow.getTimeInMillis(), scheduleAt(true, earlier).triggerAtTime);
        assertNull(scheduleAt(false, later));
    }
}
