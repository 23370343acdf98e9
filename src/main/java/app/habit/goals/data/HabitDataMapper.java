package app.habit.goals.data;

import app.habit.database.UpdateHabit;
import app.habit.model.HabitActivity;

import d3.j;

import java.util.List;

public final class HabitDataMapper {

    /**
     * Runs an UpdateHabit over the given habits and returns its observable result.
     */
    public final j<Integer> mapToOrdinals(List<HabitActivity> habits) {
        return new UpdateHabit(habits).call();
    }
}
