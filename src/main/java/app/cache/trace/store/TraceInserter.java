/*
 * Writes each trace record into the banner table, replacing any row it conflicts with on a unique
 * key, and returns how many records were written.
 */
package app.cache.trace.store;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.banner.mapper.BannerJsonMapper;
import app.banner.mapper.TraceRecord;
import app.cache.trace.BannerTable;
import app.core.view.ViewUtils;
import app.database.operation.IntTransactionOperation;
import app.di.component2.ServiceComponent;

import java.util.List;

import javax.inject.Inject;

public class TraceInserter extends IntTransactionOperation {

  public List<TraceRecord> traces;
  @Inject public BannerJsonMapper traceMapper;
  /**
   * Like database, this is captured once when the object is built, after the superclass
   * constructor runs.
   */
  public final SQLiteDatabase db = database;

  public TraceInserter(List<TraceRecord> traces) {
    this.traces = traces;
    // Set in the constructor, so traceMapper is there before computeResult can use it; the mapper
    // has no dependencies of its own.
    traceMapper = new BannerJsonMapper();
  }

  @Override public int computeResult() {
    int count = 0;
    // A null list writes nothing and returns 0.
    for (int i=0; traces!= null && i<traces.size(); i++){

      TraceRecord trace = traces.get(i);

      ContentValues contentValues = traceMapper.toContentValues(trace);
      // insertWithOnConflict returns the new row id, or -1 on error; only positive ids are
      // counted, adding one per record.
      if (db.insertWithOnConflict(BannerTable.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE)>0)
        count += 1;
    }
    return count;
  }
}
