/*
 * Clears SyveVioDefTable: computeResult calls delete with null where-clause and arguments, so no
 * row is filtered out.
 */
package app.database.syvevio.write;

import app.database.syvevio.SyveVioDefTable;
import app.database.operation.IntTransactionOperation;

public class SyveVioDeleteAllOperation extends IntTransactionOperation {
    @Override
    public int computeResult() {
        if (SyveVioDefTable.Companion == null) {
            throw null;
        } return database.delete(SyveVioDefTable.tableName, null, null);
    }
}
