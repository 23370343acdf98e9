/*
 * Deletes the habit rows whose _id column matches the given habit's remoteId and returns how many
 * rows were removed. The where clause and its arguments come from idClause and idArgs, and a
 * result of 0 means no row matched.
 */
package app.habit.database;

import app.database.operation.IntTransactionOperation;
import app.habit.model.HabitActivity;

import o1.v.c.Intrinsics;

public final class DeleteHabit extends IntTransactionOperation {
    public final HabitActivity habit;

    @Override public int computeResult() {
        return database.delete("habit", idClause("_id", habit.remoteId), idArgs(habit.remoteId));
    }

    public DeleteHabit(HabitActivity habit) {
        super();
        Intrinsics.e(habit, "habit");
        this.habit = habit;
    }
}
