/*
 * Holds one habit together with its list position, count, progress values, daily goal increment
 * and streak as a value type; enabled defaults to true.
 */
package app.android.features.habits.presentation.screen.editor.view.model

import app.core.common.presentation.widget.picker.Increment
import app.habit.model.HabitActivity as Habit

data class HabitEditorItem(
    val habit: Habit,
    val position: Int,
    val count: Int,
    val progress: Float,
    val progressPercent: Float,
    val dailyGoalIncrement: Increment,
    val streak: Int,
    val enabled: Boolean = true,
)
