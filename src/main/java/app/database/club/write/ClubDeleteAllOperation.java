/*
 * Deletes all rows of the club table in computeResult, passing null where-clause and arguments, so
 * no row is filtered out.
 */
package app.database.club.write;

import app.database.club.ClubColumns;
import app.database.operation.IntTransactionOperation;

/**
 * Deletes all clubs from the database.
 */
public class ClubDeleteAllOperation extends IntTransactionOperation {

    @Override
    public int computeResult() {
        if (ClubColumns.companion == null) {
            throw null;
        } return database.delete(ClubColumns.tableName, null, null);
    }
}
