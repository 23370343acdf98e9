/*
 * Deletes every row of the plan_instance table and returns the number of rows deleted.
 */
package app.plan.storage;

import app.database.operation.IntTransactionOperation;

public final class DeleteAllPlanInstances extends IntTransactionOperation {
  @Override
  public int computeResult() {
    return database.delete("plan_instance", null, null);
  }
}
