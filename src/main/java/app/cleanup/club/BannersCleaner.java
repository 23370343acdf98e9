/*
 * Clears all stored banners and hands the result to a ClearPreloadAction tagged BANNER, subscribed
 * through subscribeWithDefaults.
 */
package app.cleanup.club;

import app.cache.trace.TraceCache;
import app.cache.trace.store.TraceClearer;
import app.common.util.CommonUtilsKt;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import rx.SingleSubscriber;

public class BannersCleaner extends SyncTask {
  public TraceCache bannerRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    ClearPreloadAction action =
        new ClearPreloadAction(singleSubscriber, "clean banners", SyncType.BANNER);
    // The repository must be injected. When it is null, a NullPointerException stops the task
    // before anything is cleared.
    if (bannerRepository == null) {
      throw null;
    }
    CommonUtilsKt.subscribeWithDefaults(new TraceClearer().asSingle(), action);
  }
}
