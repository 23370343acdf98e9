package app.velnoro;

import app.database.operation.IntTransactionOperation;

/**
 * Clears every row of the velnoro table in one transaction.
 */
public class VelnoroDeleteAll extends IntTransactionOperation {
    @Override
    public int computeResult() {
        // Null where clause deletes all rows; the return value is the number deleted.
        return database.delete("velnoro", null, null);
    }
}
