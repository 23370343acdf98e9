/*
 * Deletes all recent searches through a RecentSearchDeleteAll operation. The work is timed under
 * "clean user recent searches" by a TimedAction built from the subscriber, and ErrorLogger
 * receives failures.
 */
package app.cleanup.jobs;

import app.rx.ErrorLogger;
import rx.Single;
import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;
import app.recent.search.RecentSearchModule;
import app.recentsearch.store.RecentSearchDeleteAll;
import app.sync.task.SyncTask;
import app.sync4.TimedAction;
import app.core.view.ViewUtils;

import o1.v.c.Intrinsics;

public final class CleanRecentSearchesJob extends SyncTask {

  public RecentSearchModule dataMapper;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    TimedAction singleSubscriber = CommonUtilsKt.createKeyedPair(
        subscriber,
        "singleSubscriber",
        subscriber,
        "clean user recent searches");


    RecentSearchModule dataMapper = this.dataMapper;
    // dataMapper is checked only for presence. When it is unset, nothing is deleted and the method
    // ends in throw null.
    if (dataMapper != null) {
      Single<Integer> deleteObservable = new RecentSearchDeleteAll().asSingle();
      deleteObservable.subscribe(singleSubscriber, new ErrorLogger());
      return;
    }
    Intrinsics.m("dataMapper");
    throw null;
  }
}
