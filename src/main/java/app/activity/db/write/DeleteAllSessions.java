/*
 * Removes every row from the activity heart rate table and returns the deleted row count.
 */
package app.activity.db.write;

import app.activity.heartrate.ActivityHeartRateTable;
import app.database.operation.IntTransactionOperation;

public final class DeleteAllSessions extends IntTransactionOperation {

    @Override
    public int computeResult() {
        // A null where clause and null arguments match all rows.
        return database.delete(ActivityHeartRateTable.TABLE_NAME, null, null);
    }
}
