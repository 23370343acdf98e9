/*
 * Each habit becomes ContentValues through a HabitCursorMapper, gets the current time in
 * milliseconds as its modified column, and updates the rows whose _id equals the habit's remoteId.
 * measureItem yields 1 when at least one row changed and 0 otherwise.
 */
package app.habit.database;

import android.content.ContentValues;

import app.core.view.ViewUtils;
import app.habit.di.component.DaggerHabitComponent;
import app.habit.goals.data.HabitCursorMapper;
import app.database.operation.ListSumOperation;
import app.habit.model.HabitActivity;
import app.units.Timestamp;

import java.util.List;

import o1.v.c.Intrinsics;

/**
* Updates each habit of the list and stamps it with a new modified time.
*/
public final class UpdateHabit extends ListSumOperation {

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
        // This put comes after toContentValues, so it replaces any modified value the mapper
        // already placed in the map.
        values.put("modified", Long.valueOf(Timestamp.Companion.now().getMillis()));

        // A habit whose remoteId matches no row changes nothing and counts as 0 here, since update
        // returns the number of changed rows.
        return database.update("habit", values, idClause("_id", habit.remoteId), idArgs(habit.remoteId)) > 0 ? 1 : 0;
    }

    public UpdateHabit(List habits) {
        super(habits);
        Intrinsics.e(habits, "habits");
        DaggerHabitComponent.Builder builder = DaggerHabitComponent.builder();
        builder.appComponent = ViewUtils.getAppGraph();
        builder.build();

        this.mapper = new HabitCursorMapper();
    }
}
