/*
 * Clears every stored club event as a sync task. The caller's subscriber is wrapped in a
 * ClearCacheTask labelled for booked club events, and the delete's row count is routed to that
 * wrapper, while ErrorLogger receives any failure.
 */
package app.cleanup.jobs;

import app.rx.ErrorLogger;
import rx.Single;
import rx.SingleSubscriber;

import app.club.data.IxbeDorTable;
import app.club.data.db.IxbeDorDeleter;
import app.sync.cache.ClearCacheTask;
import app.sync.cache.NotificationSyncType;
import app.sync.task.SyncTask;
import app.core.view.ViewUtils;

import o1.v.c.Intrinsics;

public final class CleanCalraTixJob extends SyncTask {

  public IxbeDorTable ixbeDorDataMapper;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    ClearCacheTask singleSubscriber = new ClearCacheTask(
        subscriber,
        "clean club events",
        NotificationSyncType.BOOKED_CLUB_EVENT);

    IxbeDorTable ixbeDorDataMapper = this.ixbeDorDataMapper;
    // ixbeDorDataMapper is only tested for presence, since the delete builds its own
    // IxbeDorDeleter. When the field is unset, nothing is deleted and the method ends in throw
    // null.
    if (ixbeDorDataMapper != null) {
      Single<Integer> deleteObservable = new IxbeDorDeleter().asSingle();
      deleteObservable.subscribe(singleSubscriber, new ErrorLogger());
      return;
    }
    Intrinsics.m("ixbeDorDataMapper");
    throw null;
  }
}
