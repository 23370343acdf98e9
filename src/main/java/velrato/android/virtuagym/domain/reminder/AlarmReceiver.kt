/*
 * Handles an alarm broadcast by its alarm_type extra. The workout alarm runs the habit reminder to
 * completion and then books the next workout alarm. The joined-events alarm asks the scheduler
 * whether those reminders are on and hands the answer to ClassReminderAction. Before branching,
 * onReceive stores the context and intent and builds its collaborators by hand, so the companion
 * getters and the notification helpers only work once onReceive has started.
 */
package velrato.android.virtuagym.domain.reminder

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import app.core.view.ViewUtils
import app.di.component.AppComponentImpl
import app.di.component2.AppGraph
import app.habit.activity.HabitActivityCursorMapper
import app.habit.activity.HabitActivityRepository
import app.habit.goals.HabitDefaults
import app.habit.goals.HabitInteractor
import app.habit.goals.HabitReminderInteractor
import app.habit.goals.HabitWeekInteractor
import app.habit.goals.data.HabitCursorMapper
import app.habit.goals.data.HabitDataMapper
import app.habit.goals.data.HabitRepository
import app.notification3.NotificationType
import app.reminder.ClassReminderAction
import app.reminder.handleHabitReminder
import app.reminder.scheduler.ReminderScheduler
import app.units2.WeightUnitConverter
import app.userprofile.UserProfileManager
import activity.plan.ActivityMapper
import kotlinx.coroutines.runBlocking
import velrato.android.virtuagym.pro.pft.R

/**
 * Receives the reminder alarms that ReminderScheduler sets: the daily workout (habit) reminder and
 * the reminder before a joined event. Each shows a notification and sets the next alarm.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * Set at the start of each onReceive, and reading it before that throws because it is
     * lateinit.
     */
    lateinit var context: Context

    lateinit var intent: Intent

    lateinit var reminderNotificationController: ReminderScheduler

    lateinit var habitReminderInteractor: HabitReminderInteractor

    override fun onReceive(context: Context, intent: Intent) {
        this.context = context
        this.intent = intent
        inject()
        when (intent.getIntExtra("alarm_type", 0)) {
            ReminderScheduler.ALARM_TYPE_WORKOUT -> {
                // runBlocking holds onReceive's thread until the habit reminder finishes, so the
                // next workout alarm is booked only after that work is done.
                runBlocking { handleHabitReminder() }
                reminderNotificationController.scheduleWorkoutReminder()
            }
            ReminderScheduler.ALARM_TYPE_JOINED_EVENTS_REMINDER -> {
                // Each emitted value runs a new ClassReminderAction with this receiver, whose
                // stored context and intent the companion getters expose.
                reminderNotificationController.observeJoinedEventsEnabled()
                    .subscribe { enabled -> ClassReminderAction(this).invoke(enabled) }
            }
        }
    }

    private fun inject() {
        val appComponent = ViewUtils.getAppGraph<AppComponentImpl>()
        // The object returned by createLoggingModule is used as the ReminderScheduler that books
        // the alarms.
        reminderNotificationController = appComponent.createLoggingModule()
        val appGraph = ViewUtils.getAppGraph<AppGraph>()
        // Builds the habit reminder's dependency tree by hand: the interactor needs the week
        // interactor, which in turn needs the habit interactor and the habit activity repository.
        habitReminderInteractor = HabitReminderInteractor().also { interactor ->
            interactor.userDetails = createUserDetails()
            interactor.habitWeekInteractor = HabitWeekInteractor().also { weekInteractor ->
                weekInteractor.habitInteractor = HabitInteractor().also { habitInteractor ->
                    habitInteractor.habitDataMapper = HabitDataMapper()
                    habitInteractor.habitRepository = HabitRepository().also {
                        it.mapper = HabitCursorMapper()
                        // Each createUserDetails call makes a separate UserProfileManager, so
                        // every collaborator here holds its own instance.
                        it.userDetails = createUserDetails()
                    }
                    habitInteractor.habitFactory = HabitDefaults().also { it.userDetails = createUserDetails() }
                }
                weekInteractor.habitActivityRepository = HabitActivityRepository().also { repository ->
                    repository.userDetails = createUserDetails()
                    repository.mapper = HabitActivityCursorMapper().also { mapper ->
                        mapper.activityMapper = ActivityMapper().also {
                            it.velocityUnit = appGraph.speedUnit
                            it.distanceUnit = appGraph.distanceUnit
                            it.weightUnit = appGraph.weightUnit
                        }
                    }
                }
            }
        }
    }

    private fun createUserDetails(): UserProfileManager {
        val appGraph = ViewUtils.getAppGraph<AppGraph>()
        return UserProfileManager().also {
            it.context = appGraph.appContext
            it.resourceRetriever = appGraph.databaseSettings
            it.weightConverter = WeightUnitConverter()
        }
    }

    /** Shows the reminder in the channel of its type; a tap opens the given screen. */
    fun showNotification(context: Context, intent: Intent, title: String, message: String, id: Int, type: NotificationType) {
        // The notification id doubles as the request code, so a later notification with the same
        // id reuses this PendingIntent with the new intent's extras (FLAG_UPDATE_CURRENT).
        // FLAG_IMMUTABLE keeps the receiving side from altering it.
        val pendingIntent = PendingIntent.getActivity(
            context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, type.notificationChannel)
            .setSmallIcon(R.drawable.exercise_icon_white)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Posting with an id already on screen replaces that notification rather than adding
        // another.
        manager.notify(id, notification)
    }

    /** With no habit to report on, the plain workout reminder is shown. */
    fun handleNoReminder() {
        val title = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name))
        val message = context.getString(R.string.workout_reminder_message)
        // Falls back to an empty Intent when the package has no launch intent, so the reminder is
        // still shown.
        val homeIntent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        // Using the workout alarm type as the id means each plain workout reminder replaces the
        // previous one.
        showNotification(context, homeIntent, title, message, ReminderScheduler.ALARM_TYPE_WORKOUT, NotificationType.WORKOUT)
    }

    /**
     * Static accessors for Java callers; they read the lateinit fields, so they throw if called
     * before onReceive.
     */
    companion object {
        @JvmStatic
        fun getIntent(receiver: AlarmReceiver): Intent = receiver.intent

        @JvmStatic
        fun getContext(receiver: AlarmReceiver): Context = receiver.context
    }
}
