package app.habit.goals.data;

import app.habit.database.ReplaceHabit;
import app.habit.database.UpdateHabit;
import app.habit.model.HabitActivity;

import rx.Single;

import java.util.List;

public final class HabitDataMapper {

    /**
     * Runs an UpdateHabit over the given habits and returns its observable result.
     */
    public final Single<Integer> mapToOrdinals(List<HabitActivity> habits) {
        return new UpdateHabit(habits).asSingle();
    }

    /**
     * Writes the habits with replace, so a habit not stored yet is inserted.
     */
    public final Single<Integer> replace(List<HabitActivity> habits) {
        return new ReplaceHabit(habits).asSingle();
    }
}
