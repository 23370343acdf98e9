package app.cleaner.task;

import app.database.entity.EntityTable;
import app.database.entity.write.EntityDeleteAllOperation;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.sync4.TimedAction;
import rx.SingleSubscriber;

/**
 * Deletes every stored checkin barcode, then completes the subscriber through a timed action;
 * failures are logged and passed on to the subscriber.
 */
public class CheckinBarcodeCleaner extends SyncTask {
  public EntityTable barcodeRepository;

  @Override public void call(SingleSubscriber<? super Long> singleSubscriber) {
    TimedAction clearPreloadAction =
        new TimedAction<>(singleSubscriber, "clean all checkin barcodes");
    // An unset repository throws a NullPointerException before any deletion starts.
    if (barcodeRepository == null) {
      throw null;
    }
    new EntityDeleteAllOperation().asSingle().doOnError(new ErrorLogger())
        .subscribe(clearPreloadAction, singleSubscriber::onError);
  }
}
