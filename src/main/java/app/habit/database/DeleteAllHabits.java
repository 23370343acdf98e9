/*
 * Deletes all habit rows, since a null where clause matches every row, and returns how many were
 * removed.
 */
package app.habit.database;

import app.database.operation.IntTransactionOperation;

public final class DeleteAllHabits extends IntTransactionOperation {
    @Override public int computeResult() {
        return database.delete("habit", null, null);
    }
}
