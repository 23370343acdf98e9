/*
 * Lists six dialog variants, a day and a week one for each of cardio, strength and steps. Each
 * variant pairs a title string, a description string, and the HabitType whose icon the page shows.
 */
package app.habit.ui.dialog;

import androidx.annotation.StringRes;

import app.habit.R;
import app.habit.model.HabitType;

public enum HabitCompletedDialogState {
    CARDIO_WEEK(R.string.habit_congratulations_week, R.string.habit_cardio_weekly_reached, HabitType.CARDIO),
    CARDIO_DAY(R.string.habit_congratulations_day, R.string.habit_cardio_daily_reached, HabitType.CARDIO),
    STRENGTH_WEEK(R.string.habit_congratulations_week, R.string.habit_strength_weekly_reached, HabitType.STRENGTH),
    STRENGTH_DAY(R.string.habit_congratulations_day, R.string.habit_strength_daily_reached, HabitType.STRENGTH),
    STEPS_WEEK(R.string.habit_congratulations_week, R.string.habit_steps_weekly_reached, HabitType.STEPS),
    STEPS_DAY(R.string.habit_congratulations_day, R.string.habit_steps_daily_reached, HabitType.STEPS);

    /**
     * All week variants share one title and all day variants share another, so only the
     * description and habit type tell cardio, strength and steps apart.
     */
    @StringRes public final int titleId;

    @StringRes public final int descriptionId;

    public final HabitType habitType;

    public final int getDescriptionId() {
        return this.descriptionId;
    }

    public final HabitType getHabitType() {
        return this.habitType;
    }

    public final int getTitleId() {
        return this.titleId;
    }

    HabitCompletedDialogState(@StringRes int titleId, @StringRes int descriptionId, HabitType habitType) {
        this.titleId = titleId;
        this.descriptionId = descriptionId;
        this.habitType = habitType;
    }
}
