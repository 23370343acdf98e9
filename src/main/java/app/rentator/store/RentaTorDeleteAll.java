/*
 * Deletes all rows of the table named by RentaTorMigration.TABLE_NAME and returns how many were
 * removed.
 */
package app.rentator.store;

import app.database.operation.IntTransactionOperation;
import app.db.rentator.RentaTorMigration;

/**
 * Clears the @{@link RentaTorMigration} table.
 */
public class RentaTorDeleteAll extends IntTransactionOperation {
    @Override public int computeResult() {
        return database.delete(RentaTorMigration.TABLE_NAME, null, null);
    }
}
