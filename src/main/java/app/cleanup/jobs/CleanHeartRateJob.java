/*
 * Deletes all stored heart-rate sessions through a DeleteAllSessions operation, timed under its
 * label by a TimedAction that wraps the subscriber.
 */
package app.cleanup.jobs;

import rx.SingleSubscriber;

import app.activity.heartrate.ActivityHeartRateSessionOperations;
import app.activity.db.write.DeleteAllSessions;
import app.rx.ErrorLogger;
import app.sync.task.SyncTask;
import app.sync4.TimedAction;

public class CleanHeartRateJob extends SyncTask {

  public ActivityHeartRateSessionOperations heartRateRepository;

  @Override
  public void call(SingleSubscriber<? super Long> subscriber) {
    TimedAction singleSubscriber = new TimedAction<>(
        subscriber, "clean user activity heart rate values");
    // The field must be injected before call runs. If it is unset, a NullPointerException is
    // thrown before anything is subscribed.
    if (heartRateRepository == null) {
      throw null;
    }
    new DeleteAllSessions().asSingle().subscribe(singleSubscriber,
        new ErrorLogger());

  }
}
