/*
 * Runs a full sync with the server as four steps in fixed order: the ElraLorSyncTask step, the
 * BribeRioSyncManager step, the activity sync, and then the activity heart rate step. sync returns
 * a Single. Subscribing to it builds the steps, concatenates them on the io scheduler and reports
 * to the caller's subscriber. Errors go through SyncErrorHandler and completion through
 * TimedAction. Because concat subscribes to each step only after the previous one completes, an
 * error in one step stops all later steps.
 */
package app.sync.plan;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.internal.operators.SingleToObservable;
import rx.plugins.RxJavaHooks;

import app.activity.sync.ActivitySyncTask;
import app.sync.heartrate.ActivityHeartRateSyncTask;
import app.plan.sync.ElraLorSyncTask;
import app.sync.briberio2.BribeRioSyncManager;
import app.account.data.CursorUtils;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;

import rx.schedulers.Schedulers;

/**
 * Syncs plan definitions, plan instances, activities and activity heart rate values with the server.
 */
public final class PlanAndActivitiesSyncTask extends SyncTask {

  public ElraLorSyncTask elraLorSyncTask;
  public BribeRioSyncManager bribeRioSyncTask;
  public ActivitySyncTask activitySyncTask;
  public ActivityHeartRateSyncTask activityHeartRateSessionSyncTask;

  public Single<Number> sync() {
    // Each subscription to the returned Single builds and runs all four steps again.
    return Single.create(new SyncElraLorAndInstances());
  }

  public final class SyncElraLorAndInstances implements Single.OnSubscribe {
    @Override
    public void call(Object singleSubscriber) {
      SingleSubscriber singleSubscriber2 = (SingleSubscriber) singleSubscriber;
      CursorUtils.logBreadcrumb("Run plan and activities sync task");
      final SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber2);
      final TimedAction timedAction =
          new TimedAction<>(singleSubscriber2, "plan and activities sync task finished");
      // Each step is passed through the single creation hook before it is turned into an observable.
      Single.OnSubscribe elraLorOnSubscribe = new ElraLorSyncTask.SyncOnSubscribe(elraLorSyncTask);
      Func1<Single.OnSubscribe, Single.OnSubscribe> onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        elraLorOnSubscribe = onSingleCreate.call(elraLorOnSubscribe);
      }
      // Created as an inner instance bound to bribeRioSyncTask, so that field must be set before
      // subscribing.
      Single.OnSubscribe bribeRioOnSubscribe = bribeRioSyncTask.new BribeRioSyncTask();
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        bribeRioOnSubscribe = onSingleCreate.call(bribeRioOnSubscribe);
      }
      // The activity step is used as syncActivities returns it and is converted with toObservable
      // directly.
      Single activitySingle = activitySyncTask.syncActivities();
      Single.OnSubscribe heartRateOnSubscribe =
          activityHeartRateSessionSyncTask.new ActivityHeartRateSyncSubscriber();
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        heartRateOnSubscribe = onSingleCreate.call(heartRateOnSubscribe);
      }
      // Emitted step values are dropped by the empty onNext; only an error or the final completion
      // reaches the caller's subscriber.
      Observable.concat(
          Observable.unsafeCreate(new SingleToObservable<>(elraLorOnSubscribe)),
          Observable.unsafeCreate(new SingleToObservable<>(bribeRioOnSubscribe)),
          activitySingle.toObservable(),
          Observable.unsafeCreate(new SingleToObservable<>(heartRateOnSubscribe)) )
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(rx.functions.Actions.empty(), errorHandler, timedAction);
    }
  }
}
