/*
 * Removes every row of the recent_search table through a null where clause, and returns the
 * deleted row count.
 */
package app.recentsearch.store;

import app.database.operation.IntTransactionOperation;

/**
 * Clears the recent search table.
 */
public final class RecentSearchDeleteAll extends IntTransactionOperation {
    @Override public int computeResult() {
        return database.delete("recent_search", null, null);
    }
}
