/*
 * Applies a batch of trace records to the local cache. Records flagged as deleted go to
 * TraceDeleter and the rest go to TraceInserter. Both operations are zipped into one Single that
 * is subscribed and observed on the IO scheduler.
 */
package app.cache.trace.sync;

import app.banner.mapper.TraceRecord;
import app.cache.trace.TraceCache;
import app.cache.trace.store.TraceDeleter;
import app.cache.trace.store.TraceInserter;

import rx.Single;
import rx.functions.Func1;
import rx.functions.Action2;
import rx.functions.Actions;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public class TraceSyncFunc implements Func1<List<TraceRecord>, Single<Integer>> {

  public TraceCache traceCache;

  @Override public Single<Integer> call(List<TraceRecord> traceRecords) {

    List<TraceRecord> deleted = new ArrayList<>();
    List<TraceRecord> existing = new ArrayList<>();

    // A null list throws here; an empty list produces two empty lists.
    for (int i=0; i< traceRecords.size(); i++){
      TraceRecord traceRecord = traceRecords.get(i);
      if (traceRecord.deleted){
        deleted.add(traceRecord);
      } else {
        existing.add(traceRecord);
      }
    }

    // Deleted records are removed, all others are stored; both results are combined.
    Action2 zipDefault = Actions.empty();
    Single<Integer> deleteResult = new TraceDeleter(deleted).asSingle();
    // Actions.toFunc wraps the empty action, so once both Singles succeed the zip emits the given
    // null instead of a row count; if either Single fails, the result fails.
    return Single.zip(deleteResult, new TraceInserter(existing).asSingle(), Actions.toFunc(zipDefault, null))
        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
  }
}
