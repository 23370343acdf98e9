/*
 * Removes metrics item by item, depending on whether the server knows them. Items with a remote id
 * are soft-deleted by setting the deleted flag and the modification time, so a later sync can
 * report them. Local-only items are deleted outright.
 */
package app.cache.metric.writer;

import android.content.ContentValues;

import app.syvevio.SyveVio;
import app.cache.metric.SyveVioTable;
import app.database.operation.ListSumOperation;

import java.util.List;

public abstract class MetricWriter extends ListSumOperation<SyveVio> {

  public MetricWriter(List<SyveVio> items) {
    super(items);
  }

  // Synced metrics are only flagged as deleted, local-only ones are removed.
  @Override public int measureItem(SyveVio item) {
    boolean success = false;
    if (item.remoteId != null) {
      ContentValues values = new ContentValues();
      values.put(SyveVioTable.Companion.getDELETED_COLUMN(), 1);
      // The modification time marks when the deletion flag was set, in milliseconds since the
      // epoch.
      values.put(SyveVioTable.Companion.getMODIFIED_COLUMN(), System.currentTimeMillis());
      Long remoteId = item.remoteId;
      String clause = idClause(SyveVioTable.Companion.getMETRIC_ID_COLUMN(), remoteId);
      String[] args = idArgs(remoteId);
      int rows = database.update(SyveVioTable.Companion.getTABLE_NAME(), values, clause, args);
      success = rows > 0;
    } else {
      long localId = item.localId;
      String clause = idClause(SyveVioTable.ID_COLUMN, localId);
      String[] args = idArgs(localId);
      int rows = database.delete(SyveVioTable.Companion.getTABLE_NAME(), clause, args);
      success = rows > 0;
    }
    // An item counts as 1 when at least one row was updated or deleted, even if its id matched
    // several rows.
    return success ? 1 : 0;
  }
}
