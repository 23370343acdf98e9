package app.habit.goals

import app.habit.model.HabitType.STEPS
import app.habit.model.HabitWithDays
import app.units.Timestamp
import app.userprofile.UserProfileManager

class HabitReminderInteractor {
    lateinit var habitWeekInteractor: HabitWeekInteractor

    lateinit var reminderRepository: UserProfileManager

    suspend fun getReminderSupportedHabitWeeksForCurrentWeek(): List<HabitWithDays> {
        val habitWeeks = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.SyncTimestampFactory.now())
        // Steps habits are excluded because they have no reminders here; every other enabled habit
        // for the current week is kept.
        return habitWeeks.filterNot { x -> x.habit.habitType == STEPS }
    }

    class ReminderWeekStatus(
            val count: Int,
            val case: WeekCompletionState,
            val flag: Boolean = false,
            val messagePrefix: String = "",
            val messageSuffix: String = ""
    ) {

        /**
         * Pairs whether anything is done with whether anything is still planned, giving four
         * mutually exclusive states.
         */
        enum class WeekCompletionState {
            NONE_DONE_NONE_PLANNED, NONE_DONE_SOME_PLANNED, SOME_DONE_NONE_PLANNED, SOME_DONE_SOME_PLANNED
        }
    }

}
