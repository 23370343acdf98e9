package velrato.android.virtuagym.data.notification.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl

/**
 * Alarms are lost on reboot; ReminderScheduler enables this receiver when it sets one, and it sets
 * the workout and joined-event reminders again after boot.
 */
class ReminderBootReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        val scheduler = (ViewUtils.getAppGraph() as AppComponentImpl).createLoggingModule()
        scheduler.scheduleWorkoutReminder()
        scheduler.scheduleJoinedEventsReminders(null).subscribe()
    }
}
