/*
 * Inserts each habit of a list into the habit table. Each habit is turned into ContentValues by a
 * HabitCursorMapper that the constructor creates. measureItem handles one habit at a time and
 * yields 1 or 0 for it, so a caller adding up the results gets the number of rows actually
 * inserted.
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

public final class InsertHabit extends ListSumOperation {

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
        // Insert returns the new row id; only a positive id counts as one inserted habit, and any
        // other result counts as zero.
        return database.insert("habit", null, values) > 0 ? 1 : 0;
    }

    public InsertHabit(List habits) {
        super(habits);
        Intrinsics.e(habits, "habits");
        DaggerHabitComponent.Builder builder = DaggerHabitComponent.builder();
        builder.appComponent = ViewUtils.getAppGraph();
        builder.build();

        this.mapper = new HabitCursorMapper();
    }
}
