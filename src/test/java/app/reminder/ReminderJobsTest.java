/*
 * Exercises the workout reminder from the notification settings screen down to its alarm and
 * posted notification. notificationSettings walks from sign-in to that screen, and reminderAlarm
 * picks the reminder's alarm out of every alarm the AlarmManager shadow records. The test switches
 * the reminder on, cancels its alarm and sends the saved intent by hand. It then expects a
 * notification plus a newly scheduled alarm. After the alarm is cancelled again, a boot-completed
 * broadcast must schedule it once more.
 */
package app.reminder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlarmManager;

import coach.account.view.CoachAccountFragment;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.domain.reminder.AlarmReceiver;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The workout reminder: switched on in the notification settings, fired, shown, set again after boot. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest extends StubServerTest {

    /**
     * Runs every task queued on the main looper, so clicks and tab switches take effect before the
     * next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Account tab of the coach home, settings in its menu, then the notification settings row. */
    static Activity notificationSettings(ApiStubServer server) throws Exception {
        Activity home = StartApp.signIn(server);
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        bar.setCurrentItem(bar.getItemsCount() - 1);
        idle();
        // The settings item is delivered straight to CoachAccountFragment's onOptionsItemSelected
        // rather than through a toolbar click.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CoachAccountFragment) fragment.onOptionsItemSelected(new RoboMenuItem(R.id.settings));
        }
        idle();
        Activity settings = StartApp.next(home);
        settings.findViewById(R.id.notification_settings).performClick();
        idle();
        return StartApp.next(settings);
    }

    /** The scheduled alarm that goes to the reminder receiver (WorkManager sets alarms of its own), or null. */
    static ShadowAlarmManager.ScheduledAlarm reminderAlarm(ShadowAlarmManager alarms) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            // Alarms whose saved intent has no explicit component are skipped, and the first one
            // aimed at AlarmReceiver is returned.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(AlarmReceiver.class.getName())) return alarm;
        }
        return null;
    }

    @Test
    public void workoutReminderIsSetFiredShownAndSetAgainAfterBoot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager alarms = shadowOf(manager);
        Activity screen = notificationSettings(server);

        screen.findViewById(R.id.settings_checkbox_reminder_workout).performClick();
        idle();
        // Switching the checkbox on must schedule the alarm. Otherwise alarm is null and the next
        // line throws.
        ShadowAlarmManager.ScheduledAlarm alarm = reminderAlarm(alarms);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();

        // Cancelling first means any reminder alarm found after the broadcast must have been
        // scheduled again by handling it.
        manager.cancel(alarm.operation);
        assertNull(reminderAlarm(alarms));
        // Sending the saved intent plays the role of the alarm going off, delivered to
        // AlarmReceiver.
        context.sendBroadcast(fired);
        idle();
        // 192671 is the id the reminder notification is looked up under.
        Notification shown = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(192671);
        assertEquals("Time for today's workout!", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNotNull(reminderAlarm(alarms));

        manager.cancel(reminderAlarm(alarms).operation);
        assertNull(reminderAlarm(alarms));
        // With the alarm cancelled, only the boot broadcast can account for a new one, so the app
        // must schedule the reminder again on boot.
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        assertNotNull(reminderAlarm(alarms));
    }
}
