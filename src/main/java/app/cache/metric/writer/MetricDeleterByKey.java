/*
 * Removes metric rows that match each item's remote id; measureItem returns the row count for one
 * item.
 */
package app.cache.metric.writer;

import app.syvevio.SyveVio;
import app.cache.metric.SyveVioTable;
import app.common.util.CommonUtilsKt;
import app.database.operation.ListSumOperation;

import java.util.List;

/** Permanently deletes the given metrics by their remote id. */
public class MetricDeleterByKey extends ListSumOperation<SyveVio> {

  public MetricDeleterByKey(List<SyveVio> items) {
    super(items);
  }

  @Override public int measureItem(SyveVio item) {

    StringBuilder clause = new StringBuilder();
    String where = CommonUtilsKt.appendTwoStrings(clause, SyveVioTable.Companion.getMETRIC_ID_COLUMN(), " = ?");

    // Binds the remote id, not the local id, so rows whose server id column is NULL can never
    // match, because NULL never equals a bound value.
    return database.delete(SyveVioTable.Companion.getTABLE_NAME(), where,
        new String[] { String.valueOf(item.remoteId) });
  }
}
