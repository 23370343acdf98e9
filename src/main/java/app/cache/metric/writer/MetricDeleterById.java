/*
 * Removes metric rows that match each item's local id; measureItem returns the row count for one
 * item.
 */
package app.cache.metric.writer;

import app.syvevio.SyveVio;
import app.cache.metric.SyveVioTable;
import app.common.util.CommonUtilsKt;
import app.database.operation.ListSumOperation;

import java.util.List;

/** Permanently deletes the given metrics by their local id. */
public class MetricDeleterById extends ListSumOperation<SyveVio> {

  public MetricDeleterById(List<SyveVio> items) {
    super(items);
  }

  @Override public int measureItem(SyveVio item) {

    StringBuilder clause = new StringBuilder();
    // Builds the clause "ID = ?" so the id is bound as a selection argument instead of being
    // written into the SQL text.
    String where = CommonUtilsKt.appendTwoStrings(clause, SyveVioTable.ID_COLUMN, " = ?");

    return database.delete(SyveVioTable.Companion.getTABLE_NAME(), where,
        new String[] { String.valueOf(item.localId) });
  }
}
