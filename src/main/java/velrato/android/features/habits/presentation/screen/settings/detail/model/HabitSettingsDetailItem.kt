package velrato.android.features.habits.presentation.screen.settings.detail.model

import app.habit.model.HabitActivity
import app.core.common.presentation.widget.picker.Increment

/**
 * What the habit settings detail screen shows for one habit: its texts, the daily goal's range,
 * step and unit plural, and whether the habit also has preferred days ([isComplete]).
 */
class HabitSettingsDetailItem(
    @JvmField val habit: HabitActivity,
    val descriptionResId: Int,
    val habitWorldHealthOrganizationAdvice: Int,
    val min: Float,
    val max: Float,
    val stepSize: Increment,
    val unitResId: Int,
    val isComplete: Boolean = true
)
