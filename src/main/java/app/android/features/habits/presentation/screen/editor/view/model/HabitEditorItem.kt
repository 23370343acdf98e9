package app.android.features.habits.presentation.screen.editor.view.model

import app.android.common.presentation.model.goal.Increment
import app.android.features.habits.domain.model.habit.Habit

/**
 * Row model for the habit editor; enabled defaults to true when omitted.
 */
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
