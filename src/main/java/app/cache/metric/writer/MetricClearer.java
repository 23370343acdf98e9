/*
 * Deletes every row of the metric table and returns the number removed.
 */
package app.cache.metric.writer;

import app.cache.metric.SyveVioTable;
import app.database.operation.IntTransactionOperation;

public class MetricClearer extends IntTransactionOperation {

  @Override public int computeResult() {
    return database.delete(SyveVioTable.Companion.getTABLE_NAME(), null, null);
  }
}
