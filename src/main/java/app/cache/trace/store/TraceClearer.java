/*
 * Deletes all rows from the banner table and returns how many were removed.
 */
package app.cache.trace.store;

import app.cache.trace.BannerTable;
import app.database.operation.IntTransactionOperation;

public class TraceClearer extends IntTransactionOperation {

  @Override public int computeResult() {
    return database.delete(BannerTable.TABLE_NAME, null, null);
  }
}
