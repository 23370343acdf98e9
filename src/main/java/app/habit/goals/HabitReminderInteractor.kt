/*
 * Supplies reminder data: the current week's enabled habits without step habits, and a status
 * pairing a message resource with how far the week is done and planned.
 */
package app.habit.goals

import app.habit.model.HabitType.STEPS
import app.habit.model.HabitWithDays
import app.units.Timestamp
import app.userprofile.UserProfileManager

class HabitReminderInteractor {
    lateinit var habitWeekInteractor: HabitWeekInteractor

    lateinit var userDetails: UserProfileManager

    suspend fun getReminderSupportedHabitWeeks(): List<HabitWithDays> {
        val habitWeeks = habitWeekInteractor.getEnabledHabitsForWeek(Timestamp.now())
        return habitWeeks.filterNot { x -> x.habit.getHabitType() == STEPS }
    }

    class ReminderWeekStatus(
            val messageResId: Int,
            val state: WeekCompletionState,
            val withFirstName: Boolean = false,
            val messagePrefix: String = "",
            val messageSuffix: String = ""
    ) {

        /**
         * Each state crosses whether anything is done with whether anything is still planned.
         */
        enum class WeekCompletionState {
            NONE_DONE_NONE_PLANNED, NONE_DONE_SOME_PLANNED, SOME_DONE_NONE_PLANNED, SOME_DONE_SOME_PLANNED
        }
    }

}
