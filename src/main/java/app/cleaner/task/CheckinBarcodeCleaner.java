package app.cleaner.task;

import app.database.entity.EntityTable;
import app.database.entity.write.EntityDeleteAllOperation;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.sync4.TimedAction;
import rx.SingleSubscriber;
import rx.functions.Action1;

/**
 * Deletes every stored checkin barcode, then completes the subscriber through a timed action;
 * failures are logged and passed on to the subscriber.
 */
public class CheckinBarcodeCleaner extends SyncTask {
  public EntityTable barcodeRepository;

  @Override public void call(final SingleSubscriber<? super Long> singleSubscriber) {
    TimedAction clearPreloadAction =
        new TimedAction<>(singleSubscriber, "clean all checkin barcodes");
    // An unset repository throws a NullPointerException before any deletion starts.
    if (barcodeRepository == null) {
      throw null;
    }
    new EntityDeleteAllOperation().asSingle()
        .subscribe(clearPreloadAction, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            new ErrorLogger().call(throwable);
            singleSubscriber.onError(throwable);
          }
        });
  }
}
