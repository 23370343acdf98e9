package app.medical.db;

import app.database.operation.IntTransactionOperation;

/**
 * Removes all known medical info items from the database.
 */
public class DeleteAllMedicalInfo extends IntTransactionOperation {
    
    @SuppressWarnings("ConstantConditions")
    @Override
    public int computeResult() {
        // A null where clause removes every row; the count of removed rows is returned.
        return database.delete("medical_info", null, null);
    }
    
}
