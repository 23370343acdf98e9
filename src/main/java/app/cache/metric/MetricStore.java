/*
 * Exposes metric writes as Observables that each emit a row count. Single-metric save and delete
 * wrap the metric in a one-element list and hand it to the list-based writers, while setRemoteId
 * runs an update operation. Each call builds a fresh operation object.
 */
package app.cache.metric;

import android.database.sqlite.SQLiteDatabase;

import app.syvevio.SyveVio;
import app.cache.metric.writer.MetricDeleterById;
import app.cache.metric.writer.MetricUpserter;
import app.database.syvevio.write.SyveVioUpdateOperation;
import app.database.query.QueryHelper;

import rx.Observable;

import java.util.Collections;
import java.util.List;

public class MetricStore extends QueryHelper {

  public SQLiteDatabase database;

  public Observable<Integer> saveMetric(SyveVio syveVio) {
    // Saving one metric reuses the list path, so the validation and same-day replacement in
    // MetricUpserter apply here too.
    return saveMetrics(Collections.singletonList(syveVio));
  }

  public Observable<Integer> deleteMetric(SyveVio syveVio) {
    return new MetricDeleterById(Collections.singletonList(syveVio)).asSingle().toObservable();
  }

  /**
   * Stores the id the server gave the metric, which marks it synced.
   */
  public Observable<Integer> setRemoteId(final SyveVio syveVio, final long remoteId) {
    return new SyveVioUpdateOperation(syveVio, remoteId).asSingle().toObservable();
  }

  public Observable<Integer> saveMetrics(List<SyveVio> metrics) {
    return new MetricUpserter(metrics).asSingle().toObservable();
  }
}
