/*
 * Deletes every row of the coach_client table as one int-returning transaction operation.
 */
package app.coach.client.db;

import app.database.operation.IntTransactionOperation;

public class DeleteAllCoachClients extends IntTransactionOperation {

    @SuppressWarnings("ConstantConditions")
    @Override
    public int computeResult() {
        return database.delete("coach_client", null, null);
    }

}
