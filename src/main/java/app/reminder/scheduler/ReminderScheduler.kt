/*
 * Schedules two kinds of broadcast alarms aimed at AlarmReceiver: a daily workout reminder, and a
 * one-off reminder before the user's first upcoming joined event. Settings come from
 * BaseApplication.appPrefs. The joined-events path queries the club feature table for an enabled
 * SCHEDULE feature, loads upcoming events, and builds an intent that carries the first event's
 * details. Both paths end in setAlarm, which chooses exact or inexact delivery. The alarm type is
 * used as the PendingIntent request code, so each type has a single alarm slot that a new schedule
 * replaces and cancelAlarm clears. The lateinit fields must be set before any member is used.
 */
package app.reminder.scheduler

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import app.account.data.CursorUtils
import app.base2.BaseApplication
import app.club.feature.ClubFeatureRepository
import app.club.feature.ClubFeatureTable
import app.club.feature.NonEmptyListMapper
import app.club.mapper.ClubFeatureFlags
import app.common.util.createDefaultBuilder
import app.common.util.putIntPreference
import app.diary.item.DiaryEventItem
import app.diary.item.DiaryEventItemInteractor
import app.reminder.model.ReminderOffset
import app.units.Timestamp
import app.userprofile.UserProfileManager
import club.velverex.feature.ClubFeature
import rx.internal.util.ScalarSynchronousSingle
import velrato.android.virtuagym.data.notification.reminder.ReminderBootReceiver
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import java.util.Calendar

class ReminderScheduler {
    
    lateinit var clubFeatures: ClubFeatureFlags
    
    lateinit var userDetails: UserProfileManager
    
    lateinit var context: Context
    
    lateinit var diaryEventItemInteractor: DiaryEventItemInteractor
    
    lateinit var clubFeatureRepository: ClubFeatureRepository
    
    /**
     * The default passed is true only when the club is a fitness club and the user has no coaching
     * features; a value already stored under the key is used instead.
     */
    val isWorkoutReminderEnabled: Boolean
        get() = BaseApplication.appPrefs.getOrPutBoolean(
            "usersettings.reminder.workout.enabled",
            (!clubFeatures.isNonFitnessClub) && !userDetails.hasCoachingFeatures()
        )
    
    
    /**
     * Matching uses the receiver class and the request code alarmType, not the extras. With
     * FLAG_NO_CREATE the call returns null when no such alarm exists, and then nothing is
     * cancelled.
     */
    fun cancelAlarm(receiver: Class<*>, alarmType: Int) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager
        val pendingIntent = createPendingIntent(
            receiver,
            alarmType,
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_CANCEL_CURRENT
        )
        if (pendingIntent != null) {
            alarmManager.cancel(pendingIntent)
        }
    }
    
    /**
     * Gets the interval in which we should remind users of their upcoming joined events, ie. let them know
     * that a class is upcoming X minutes before.
     */
    val secondsInAdvance: ReminderOffset
        get() {
            
            // Used as the default when no offset has been stored.
            val SecondsInAdvance: Long = ReminderOffset.ONE_HOUR.timeInSeconds
            val prefs = BaseApplication.appPrefs.prefs
            
            // A stored value that is not a key of ReminderOffset.map also falls back to ONE_HOUR.
            return ReminderOffset.map[
                prefs.getLong("usersettings.reminder.joined_events.seconds_in_advance", SecondsInAdvance)
            ] ?: ReminderOffset.ONE_HOUR
            
        }
    
    /**
     * Creates a broadcast [PendingIntent] for the given alarm type.
     */
    fun createPendingIntent(
        receiver: Class<*>?,
        alarmType: Int,
        flags: Int
    ): PendingIntent? {
        val intent = Intent(context, receiver)
        intent.putExtra("alarm_type", alarmType)
        // The alarm type doubles as the request code. Together with FLAG_CANCEL_CURRENT, a new
        // intent for the same type replaces the earlier one.
        return PendingIntent.getBroadcast(
            context,
            alarmType,
            intent,
            flags
        )
    }
    
    val workoutReminderTime: ReminderTime
        /**
         * Gets the hour (0-23) and minute in which the reminder should be set.
         */
        get() {
            
            // -1 lies outside the valid hour and minute ranges, so it marks a value that was never
            // stored.
            val DefaultHour = -1
            val DefaultMinute = -1
            
            var hour = BaseApplication.appPrefs.getOrPutInt(
                "usersettings.reminder.workout.hourofday",
                DefaultHour
            )
            var minute = BaseApplication.appPrefs.getOrPutInt(
                "usersettings.reminder.workout.minute",
                DefaultMinute
            )
            
            // If not set, pick a random time between 4PM and 5PM in steps of 5 minutes and store it.
            if (hour == DefaultHour || minute == DefaultMinute) {
                
                // The range 0, 5, ..., 60 holds 13 values, and shuffling then taking the first
                // picks one of them at random.
                val randomMinute = (0..60 step 5).shuffled().first()
                
                // 60 becomes 17:00 so the window reaches 5 PM inclusive; for example, 25 gives
                // 16:25.
                if (randomMinute == 60) {
                    hour = 17
                    minute = 0
                } else {
                    hour = 16
                    minute = randomMinute + 0
                }
                
                // Both values are stored, so later reads return the same time instead of picking a
                // new one.
                BaseApplication.appPrefs.prefs
                    .putIntPreference("usersettings.reminder.workout.hourofday", hour)
                
                BaseApplication.appPrefs.prefs
                    .putIntPreference("usersettings.reminder.workout.minute", minute)
            }
            
            
            return ReminderTime(hour, minute)
            
        }
    
    fun observeJoinedEventsEnabled(): rx.Single<Boolean> {
        // The query reads: FROM the club feature table WHERE name equals SCHEDULE AND enabled
        // equals 1.
        val q = createDefaultBuilder()
        q.appendColumns("FROM", ClubFeatureTable.tableName)
        q.appendCondition("WHERE", ClubFeatureTable.nameColumn)
        q.whereEquals(ClubFeature.SCHEDULE.getName())

        q.appendCondition("AND", ClubFeatureTable.enabledColumn)
        q.whereEquals(1)
        val query = q.build()

        // Whatever the feature lookup yields, the result is forced to false for users with
        // coaching features.
        return clubFeatureRepository.selectClubFeatures(query).flatMap(NonEmptyListMapper.INSTANCE)
            .map { isEnabled ->
                isEnabled && !userDetails.hasCoachingFeatures()
            }

    }
    
    /**
     * Sets an alarm using [AlarmManager.setExactAndAllowWhileIdle] on Marshmallow and above when [exact] is set,
     * otherwise using [AlarmManager.set].
     */
    fun setAlarm(
        triggerAtMillis: Long,
        pendingIntent: PendingIntent?,
        exact: Boolean
    ) {
        val alarmManager = context.getSystemService("alarm") as AlarmManager
        // setExactAndAllowWhileIdle exists only from API 23 and fires even in idle mode. Otherwise
        // set is used, which the system may deliver inexactly. Both use RTC_WAKEUP, so the trigger
        // is wall-clock time and wakes the device.
        if (Build.VERSION.SDK_INT >= 23 && exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent)
        }
    }
    
    /**
     * Schedules an alarm for the user to get a notification [secondsInAdvance] seconds before their first
     * upcoming joined event.
     */
    fun scheduleJoinedEventsReminders(fromTimestamp: Timestamp?): rx.Single<Int> {
        // When the SCHEDULE feature is off, an empty list flows on and no alarm is set.
        return observeJoinedEventsEnabled()
            .flatMap { isEnabled ->
                if (isEnabled) {
                    // A null fromTimestamp means events are searched from now.
                    diaryEventItemInteractor.getEventsBetween(fromTimestamp ?: Timestamp.now(), null)
                } else ScalarSynchronousSingle.create(
                    mutableListOf<DiaryEventItem>()
                )
            }.map { events ->
                if (events.isNotEmpty()) {
                    // Set an alarm for the first event only.
                    
                    val event = events.first()
                    // This local shadows the property; its value is in seconds.
                    val secondsInAdvance = secondsInAdvance.timeInSeconds
                    // Despite its name, this value is in seconds. Example: an event starting at
                    // 10:00 with a one-hour offset triggers at 9:00.
                    val triggerTimeMillis =
                        (event.startTime.seconds - secondsInAdvance)
                    
                    // Check if the trigger time is in the past, and don't register the alarm if it is.
                    val now = Timestamp.now()
                    // When the trigger time has already passed, no alarm is set. A previously
                    // scheduled joined-events alarm is not cancelled here.
                    val inPast = now.seconds > triggerTimeMillis
                    if (!inPast) {
                        val alarmTime =
                            Timestamp.ofSeconds(triggerTimeMillis)
                        val intent = Intent(
                            context,
                            AlarmReceiver::class.java
                        )
                        intent.putExtra(
                            "alarm_type",
                            ALARM_TYPE_JOINED_EVENTS_REMINDER
                        )
                        intent.putExtra("event_guid", event.eventId)
                        intent.putExtra("event_name", event.eventName)
                        intent.putExtra("event_timestamp_seconds", event.startTime.seconds)
                        intent.putExtra("event_club_id", event.clubId)
                        // The same request code with FLAG_CANCEL_CURRENT means only one
                        // joined-events alarm exists at a time; scheduling again replaces it.
                        val pendingIntent = PendingIntent.getBroadcast(
                            context,
                            ALARM_TYPE_JOINED_EVENTS_REMINDER,
                            intent,
                            PendingIntent.FLAG_CANCEL_CURRENT
                        )
                        // Enable the boot receiver so the reminder survives a reboot.
                        val bootReceiver = ComponentName(context, ReminderBootReceiver::class.java)
                        context.packageManager.setComponentEnabledSetting(
                            bootReceiver,
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP
                        )
                        // Exact delivery is requested so the reminder fires at its offset even
                        // when the device is idle.
                        setAlarm(
                            alarmTime.millis,
                            pendingIntent,
                            true
                        )
                    }
                }
                // The stream always emits 1, whether or not an alarm was set.
                1
            }
    }
    
    /**
     * Schedules the workout reminder at the stored time, or at a random time between 4 PM and 5 PM.
     */
    fun scheduleWorkoutReminder() {
        // When the reminder is disabled, nothing is scheduled, and an existing alarm is not
        // cancelled here.
        if (isWorkoutReminderEnabled) {
            val workoutReminderTime = workoutReminderTime
            // This literal equals ALARM_TYPE_WORKOUT.
            val alarmType = 192671
            val resultPendingIntent = createPendingIntent(
                AlarmReceiver::class.java,
                alarmType,
                PendingIntent.FLAG_CANCEL_CURRENT
            )
            val calendar = Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = workoutReminderTime.hourOfDay
            calendar[Calendar.MINUTE] = workoutReminderTime.minute
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            // A time earlier than now moves to the next day. Example: at 18:00 a 16:35 reminder is
            // set for tomorrow at 16:35; a time equal to now stays today.
            if (calendar.before(Calendar.getInstance())) {
                calendar.add(Calendar.DATE, 1)
            }
            val time = calendar.timeInMillis
            // Inexact delivery is used, so the system may shift the trigger a little.
            setAlarm(time, resultPendingIntent, false)
            CursorUtils.logBreadcrumb("scheduleWorkoutReminder: Workout reminder set @" + workoutReminderTime.hourOfDay + ":" + workoutReminderTime.minute)
        }
    }
    
    /**
     * A convenience class for [workoutReminderTime].
     */
    class ReminderTime(val hourOfDay: Int, val minute: Int)
    
    /**
     * These values serve as both the alarm_type extra and the PendingIntent request codes.
     */
    companion object {
        
        /**
         * An alarm type for workout reminders.
         */
        const val ALARM_TYPE_WORKOUT = 192671
        
        /**
         * An alarm type for events that have been joined by the user.
         */
        const val ALARM_TYPE_JOINED_EVENTS_REMINDER = 192673
        
    }
    
}
