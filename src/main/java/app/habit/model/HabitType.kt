/*
 * Lists the supported habit kinds, each pairing a stored technical string with its icon, color,
 * name and summary resources. fromTechnicalValue turns a stored string back into a type, which is
 * how HabitActivity resolves its typeTechnicalValue.
 */
package app.habit.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

enum class HabitType(
    val technicalValue: String,
    @DrawableRes val iconResId: Int,
    @ColorRes val colorResId: Int,
    @StringRes val nameResId: Int,
    @StringRes val summaryResId: Int
) {

    STEPS(
        technicalValue = "steps",
        iconResId = app.R.drawable.ic_steps,
        colorResId = app.R.color.habit_steps,
        nameResId = app.R.string.habit_steps_name,
        summaryResId = app.R.string.habit_steps_description_long
    ),
    CARDIO(
        technicalValue = "cardio",
        iconResId = app.R.drawable.ic_heart_outlined,
        colorResId = app.R.color.habit_cardio,
        nameResId = app.R.string.habit_cardio_name,
        summaryResId = app.R.string.habit_cardio_description_long
    ),
    STRENGTH(
        technicalValue = "strength",
        iconResId = app.R.drawable.ic_kettlebell_blue,
        colorResId = app.R.color.habit_strength,
        nameResId = app.R.string.habit_strength_name,
        summaryResId = app.R.string.habit_strength_description_long
    );

    companion object {
        /**
         * Scans the types in declaration order and needs an exact, case-sensitive match, so
         * "Steps" or an unknown string returns null.
         */
        fun fromTechnicalValue(value: String): HabitType? {
            HabitType.values().forEach { type ->
                if (value == type.technicalValue) {
                    return type
                }
            }
            return null
        }
    }
}
