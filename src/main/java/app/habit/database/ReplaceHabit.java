/*
 * Writes each habit of a list into the habit table with replace rather than insert. Each habit is
 * turned into ContentValues by a HabitCursorMapper created in the constructor. measureItem yields
 * 1 for a habit whose write returned a positive row id and 0 otherwise, giving one count per
 * habit.
 */
package app.habit.database;

import android.content.ContentValues;

import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.habit.di.component.DaggerHabitComponent;
import app.habit.goals.data.HabitCursorMapper;
import app.habit.model.HabitActivity;

import java.util.List;

import o1.v.c.Intrinsics;

public final class ReplaceHabit extends ListSumOperation {

    /**
     * Assigned in the constructor; if it were null, measureItem would throw before touching the
     * database.
     */
    public HabitCursorMapper mapper;

    @Override public int measureItem(Object item) {
        HabitActivity habit = (HabitActivity) item;
        Intrinsics.e(habit, "habit");
        HabitCursorMapper mapper = this.mapper;
        if (mapper == null) {
            Intrinsics.m("mapper");
            throw null;
        }
        ContentValues values = mapper.toContentValues(habit);
        return database.replace("habit", null, values) > 0 ? 1 : 0;
    }

    public ReplaceHabit(List habits) {
        super(habits);
        Intrinsics.e(habits, "habits");
        DaggerHabitComponent.Builder builder = DaggerHabitComponent.builder();
        builder.appComponent = ViewUtils.getAppGraph();
        builder.build();

        this.mapper = new HabitCursorMapper();
    }
}
