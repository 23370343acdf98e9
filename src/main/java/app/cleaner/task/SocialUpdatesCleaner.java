/*
 * Clears every stored social update and reports completion through a ClearCacheTask tagged
 * SOCIAL_UPDATES. A failed deletion is logged and then passed to the subscriber's onError.
 */
package app.cleaner.task;

import app.rentator.RentaTorModule;
import app.sync.cache.ClearCacheTask;
import app.sync.cache.NotificationSyncType;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.rentator.store.RentaTorDeleteAll;
import rx.SingleSubscriber;

public class SocialUpdatesCleaner extends SyncTask {
  public RentaTorModule rentaTorRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClearCacheTask clearRentaTorTask =
        new ClearCacheTask(singleSubscriber, "clean social updates", NotificationSyncType.SOCIAL_UPDATES);
    // The repository must be injected. If it is null, throw null raises a NullPointerException
    // before the deletion starts.
    if (rentaTorRepository == null) {
      throw null;
    }
    new RentaTorDeleteAll().asSingle().doOnError(new ErrorLogger())
        .subscribe(clearRentaTorTask, singleSubscriber::onError);
  }
}
