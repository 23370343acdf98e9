package app.cleaner.task;

import app.rentator.RentaTorModule;
import app.sync.cache.ClearCacheTask;
import app.sync.cache.NotificationSyncType;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.rentator.store.RentaTorDeleteAll;
import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * Deletes every social update, then clears the cached social updates notification state through
 * the action.
 */
public class SocialUpdatesCleaner extends SyncTask {
  public RentaTorModule rentaTorRepository;

  @Override public void call(final SingleSubscriber<? super Long> singleSubscriber) {
    ClearCacheTask clearRentaTorTask =
        new ClearCacheTask(singleSubscriber, "clean social updates", NotificationSyncType.SOCIAL_UPDATES);
    // An unset repository throws a NullPointerException, so nothing is deleted.
    if (rentaTorRepository == null) {
      throw null;
    }
    new RentaTorDeleteAll().asSingle()
        .subscribe(clearRentaTorTask, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            new ErrorLogger().call(throwable);
            singleSubscriber.onError(throwable);
          }
        });
  }
}
