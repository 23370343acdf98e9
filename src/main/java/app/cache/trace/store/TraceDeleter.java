/*
 * Deletes banner-table rows by each trace record's id and returns the total number of rows
 * removed.
 */
package app.cache.trace.store;

import android.database.sqlite.SQLiteDatabase;

import app.banner.mapper.TraceRecord;
import app.cache.trace.BannerTable;
import app.database.operation.IntTransactionOperation;

import java.util.List;

public class TraceDeleter extends IntTransactionOperation {

  public List<TraceRecord> traces;
  /**
   * db copies database when the object is built, after the superclass constructor has run; a later
   * change to database is not seen here.
   */
  public final SQLiteDatabase db = database;

  public TraceDeleter(List<TraceRecord> traces) {
    this.traces = traces;
  }

  @Override public int computeResult() {
    int count = 0;
    // A null list deletes nothing and returns 0.
    for (int i=0; traces!= null && i<traces.size(); i++) {
      long id = traces.get(i).id;
      count += db.delete(BannerTable.TABLE_NAME, idClause(BannerTable.ID, id),
          idArgs(id));
    }
    return count;
  }

}
