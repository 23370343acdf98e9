/*
 * Extension on AlarmReceiver that decides whether to post a habit reminder today and which message
 * to show. It loads the reminder-supported habit weeks from habitReminderInteractor, stops unless
 * some habit prefers today's weekday, and takes each habit's entry for today. Each unfinished
 * entry is classified into a WeekCompletionState, and the state with the highest ordinal wins. A
 * random message variant for that state is picked, leaving out name-based variants when the user
 * has no first name, and shown as a HABIT notification. Each early return ends without a
 * notification.
 */
package app.reminder

import app.habit.goals.HabitReminderInteractor.ReminderWeekStatus
import app.notification3.NotificationType
import app.units.Timestamp
import velrato.android.virtuagym.domain.reminder.AlarmReceiver
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity
import velrato.android.virtuagym.pro.pft.R

// Shows a habit reminder notification that matches today's progress of the user's habits.
suspend fun AlarmReceiver.handleHabitReminder() {
    // Suspending call, so the whole handler must run inside a coroutine.
    val weeks = habitReminderInteractor.getReminderSupportedHabitWeeks()

    // handleNoReminder runs only when no weeks exist; the later early returns skip it and simply
    // post nothing.
    if (weeks.isEmpty()) {
        handleNoReminder()
        return
    }

    val today = Timestamp.now()
    // Compares each preferred day's dayIndex with today's dayOfWeek, so both must use the same
    // weekday numbering or no reminder will ever match.
    if (weeks.none { week ->
            week.habit.preferredDays.map { it.dayIndex }.any { it == today.dayOfWeek }
        }
    ) {
        // There's a habit, but doesn't have habit reminder triggered at this certain day of the week.
        return
    }

    // A second clock read, separate from today, so the weekday check and the day lookup each use
    // their own timestamp.
    val currentDay = Timestamp.now()
    val daysProgress = with(weeks) {
        // For each habit week, keeps the first day entry that falls on the current day; weeks with
        // no entry for today are dropped.
        mapNotNull { week -> week.days.firstOrNull { it.day.isSameDay(currentDay) } }
    }

    // Classifies each unfinished day, then maxByOrNull keeps the highest enum ordinal, so the
    // declaration order of WeekCompletionState sets which habit's state wins. If every day already
    // reached its goal, or none were found, the handler returns with no notification.
    val completionState = daysProgress
        // Don't include done days
        .filterNot { day -> day.isGoalReached() }
        .mapNotNull {
            when {
                // Example: completed 0.4 with stacked 0.7 gives SOME_DONE_SOME_PLANNED, while
                // completed 0.4 with stacked 0.4 gives SOME_DONE_NONE_PLANNED.
                it.completedPercentage > 0f -> {
                    when {
                        // SOME_DONE_SOME_PLANNED
                        it.stackedPercentage > it.completedPercentage -> ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED
                        // SOME_DONE_NONE_PLANNED
                        else -> ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED
                    }
                }
                // Only reached when nothing is completed; for example, completed 0 with stacked
                // 0.3 gives NONE_DONE_SOME_PLANNED, and stacked 0 gives NONE_DONE_NONE_PLANNED.
                it.stackedPercentage > it.completedPercentage -> {
                    // NONE_DONE_SOME_PLANNED
                    ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED
                }
                // NONE_DONE_NONE_PLANNED
                else -> ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED
            }
        }
        .maxByOrNull { it.ordinal } ?: return

    // Trimmed, so a first name made only of whitespace counts as missing.
    val firstName = habitReminderInteractor.userDetails.firstName.trim()
    // Decides whether variants flagged withFirstName may be chosen below.
    val hasFirstName = firstName.isNotEmpty()

    // Catalog of message variants: the third positional argument is withFirstName, and each
    // entry's state decides which completion state it can be picked for. A new variant needs the
    // right state, or it is never chosen.
    val possibleStatuses = arrayOf(
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_named_1,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_1,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_2,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_3,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_4,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_5,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_none_planned_6,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_some_planned_named_1,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_some_planned_named_2,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_some_planned_named_3,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED,
            true,
            ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_some_planned_1,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_none_done_some_planned_2,
            ReminderWeekStatus.WeekCompletionState.NONE_DONE_SOME_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_none_planned_1_named,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_none_planned_1,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_none_planned_2,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_none_planned_3,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED,
            messagePrefix = "",
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_none_planned_4,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_NONE_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_named_1,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_named_2,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_named_3,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            true,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_named_4,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            true,
            ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_1,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_2,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            messageSuffix = ""
        ),
        ReminderWeekStatus(
            R.string.habit_reminder_some_done_some_planned_3,
            ReminderWeekStatus.WeekCompletionState.SOME_DONE_SOME_PLANNED,
            messageSuffix = ""
        )
    )

    // Keeps variants for the chosen state that either need no name or have one available, then
    // picks one at random; with no candidate the handler returns silently.
    val status = possibleStatuses.filter { status ->
        (hasFirstName || !status.withFirstName) && status.state == completionState
    }.randomOrNull() ?: return

    // Intent opening HomeActivity at the current time, with false as its third argument.
    val intent = HomeActivity.createIntent(context, Timestamp.now(), false)
    // The title formats the workout reminder string with the app name as its argument.
    val title: String = context.getString(R.string.notification_reminder_workout, context.getString(R.string.app_name))
    // Built first without arguments; this version is kept for variants that do not use the first
    // name.
    var message = status.messagePrefix + context.getString(status.messageResId) + status.messageSuffix

    // Named variants are rebuilt with the first name as the format argument, replacing the
    // unformatted text.
    if (status.withFirstName) {
        message = status.messagePrefix + context.getString(status.messageResId, habitReminderInteractor.userDetails.firstName) + status.messageSuffix
    }

    // Posts with a fixed id and the HABIT notification type, using the same id on every call.
    this.showNotification(context, intent, title, message, 192671, NotificationType.HABIT)
}
