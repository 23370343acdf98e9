/*
 * Builds the rows for the habit settings screen. It fetches every habit for the current timestamp
 * from the habit interactor and pairs each habit with a subtitle chosen by its type. Both lateinit
 * fields must be set before getAllHabits runs.
 */
package habits.settings.overview.model

import app.units.Timestamp
import app.common.di.ResourceResolver
import velrato.android.features.habits.R
import app.habit.goals.HabitInteractor
import app.habit.model.HabitType

class HabitSettingsInteractor {

    lateinit var habitInteractor: HabitInteractor
    lateinit var resourceRetriever: ResourceResolver

    suspend fun getAllHabits(): List<HabitSettingsItem> {
        val habits = habitInteractor.getAllHabitsForDate(Timestamp.now())
        return habits.map { habit ->
            val subtitle = when (habit.getHabitType()) {
                HabitType.STEPS -> resourceRetriever.getFormattedStringWithArg(
                    R.string.habit_steps_settings_subtitle,
                    habit.amountFormatted
                )

                // Cardio and strength subtitles both take the number of preferred days and the
                // amount converted with toInt.
                HabitType.CARDIO -> resourceRetriever.getStringWithTwoValues(
                    R.string.habit_cardio_settings_subtitle,
                    habit.preferredDays.size,
                    habit.amount.toInt()
                )

                HabitType.STRENGTH -> resourceRetriever.getStringWithTwoValues(
                    R.string.habit_strength_settings_subtitle,
                    habit.preferredDays.size,
                    habit.amount.toInt()
                )
            }
            // Each habit yields exactly one item, kept in the order the interactor returned.
            HabitSettingsItem(habit, subtitle)
        }
    }
}
