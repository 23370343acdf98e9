/*
 * Row model for one habit's week: built from a HabitWithDays plus display texts, rejecting null
 * arguments, and exposing the habit and days list taken from it as direct fields.
 */
package velrato.habits.widget.habitweek.model;

import app.habit.model.DayProgress;
import app.habit.model.HabitActivity;
import app.habit.model.HabitWithDays;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HabitWeekItem {
    public final HabitActivity habit;
    public final HabitWithDays habitWeek;
    public final List<DayProgress> days;
    public final String title;
    public final String subtitleUncompleted;

    public HabitWeekItem(HabitWithDays habitWithDays, String title, String subtitleUncompleted) {
        Intrinsics.checkNotNullParameter(habitWithDays, "habitWeek");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitleUncompleted, "subtitleUncompleted");
        this.habitWeek = habitWithDays;
        this.title = title;
        this.subtitleUncompleted = subtitleUncompleted;
        this.habit = habitWithDays.habit;
        // days is the list HabitDayClickListener indexes by the clicked position.
        this.days = habitWithDays.days;
    }
}
