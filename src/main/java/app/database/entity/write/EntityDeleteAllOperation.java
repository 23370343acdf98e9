/*
 * Clears CheckInBarcodeTable: computeResult calls delete with null where-clause and arguments, so
 * no row is filtered out.
 */
package app.database.entity.write;

import app.database.entity.CheckInBarcodeTable;
import app.database.operation.IntTransactionOperation;

public class EntityDeleteAllOperation extends IntTransactionOperation {
    @Override
    public int computeResult() {
        if (CheckInBarcodeTable.Companion == null) {
            throw null;
        } return database.delete(CheckInBarcodeTable.tableName, null, null);
    }
}
