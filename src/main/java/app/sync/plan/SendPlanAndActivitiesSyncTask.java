/*
 * Sends local changes to the server as eight steps run one after another. Plan definitions come
 * first, then deleted, unsynced and updated plan instances, then deleted, unsynced and updated
 * activities, and finally heart rate sessions. sync returns a Single; on subscription each step is
 * passed through the single creation hook, wrapped as an observable and concatenated, with the
 * chain subscribed on the io scheduler. Step results are discarded. Completion of all steps
 * reaches the caller's subscriber through TimedAction, and the first error reaches it through
 * SyncErrorHandler, after which later steps do not run. All eight fields are dereferenced or
 * subscribed on every run, so they must be set before subscribing.
 */
package app.sync.plan;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.internal.operators.SingleToObservable;
import rx.plugins.RxJavaHooks;

import app.activity.sync.DeletedActivitiesSender;
import app.activity.sync.UnsyncedActivitySync;
import app.activity.sync.UpdatedActivitySync;
import app.sync.heartrate.ActivityHeartRateSyncTask;
import app.plan.sync2.SendPlanDefinitionsAction;
import app.sync.briberio2.SendDeletedPlanInstances;
import app.sync.briberio2.SendUnsyncedPlanInstances;
import app.sync.briberio2.SendUpdatedPlanInstances;
import app.account.data.CursorUtils;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;

import rx.schedulers.Schedulers;

/**
 * Sends planDefinitions, plan instances, activities and activity heart rate values to the server.
 */
public final class SendPlanAndActivitiesSyncTask extends SyncTask {
  /**
   * The seven sender fields are used directly as Single.OnSubscribe steps; the run order comes
   * from the concat call, not from this declaration order.
   */
  public SendPlanDefinitionsAction sendAllUserPlanDefinitions;
  public SendUnsyncedPlanInstances sendUnsyncedPlanInstances;
  public SendDeletedPlanInstances sendDeletedPlanInstances;
  public SendUpdatedPlanInstances sendUpdatedPlanInstances;
  public DeletedActivitiesSender sendDeletedActivities;
  public UnsyncedActivitySync sendUnSyncedActivities;
  public UpdatedActivitySync sendUpdatedActivities;
  public ActivityHeartRateSyncTask activityHeartRateSessionSyncTask;

  public Single<Number> sync() {
    // Each subscription to the returned Single builds and runs all eight steps again.
    return Single.create(new SyncElraLorAndInstances());
  }

  public final class SyncElraLorAndInstances implements Single.OnSubscribe {
    @Override
    public void call(Object singleSubscriber) {
      SingleSubscriber singleSubscriber2 = (SingleSubscriber) singleSubscriber;
      CursorUtils.logBreadcrumb("Run send plan and activities sync task");
      SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber2);
      // Used below as the completion callback, so the subscriber gets its result only after all
      // eight steps have completed.
      TimedAction timedAction = new TimedAction<>(singleSubscriber2, "send plan and activities sync task finished");
      // Each step is passed through the single creation hook before it is turned into an observable.
      Single.OnSubscribe allUserPlanDefinitions = sendAllUserPlanDefinitions;
      Func1<Single.OnSubscribe, Single.OnSubscribe> onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        allUserPlanDefinitions = onSingleCreate.call(allUserPlanDefinitions);
      }
      // Deleted plan instances are sent before unsynced and updated ones.
      Single.OnSubscribe deletedPlanInstances = sendDeletedPlanInstances;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        deletedPlanInstances = onSingleCreate.call(deletedPlanInstances);
      }
      Single.OnSubscribe unsyncedPlanInstances = sendUnsyncedPlanInstances;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        unsyncedPlanInstances = onSingleCreate.call(unsyncedPlanInstances);
      }
      Single.OnSubscribe updatedPlanInstances = sendUpdatedPlanInstances;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        updatedPlanInstances = onSingleCreate.call(updatedPlanInstances);
      }
      // The activity steps run only after all plan instance steps have completed.
      Single.OnSubscribe deletedActivities = sendDeletedActivities;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        deletedActivities = onSingleCreate.call(deletedActivities);
      }
      Single.OnSubscribe unsyncedActivities = sendUnSyncedActivities;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        unsyncedActivities = onSingleCreate.call(unsyncedActivities);
      }
      Single.OnSubscribe updatedActivities = sendUpdatedActivities;
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        updatedActivities = onSingleCreate.call(updatedActivities);
      }
      // A new subscriber object is created per run, bound to the shared ActivityHeartRateSyncTask
      // and its upload step.
      Single.OnSubscribe heartRateSession =
          activityHeartRateSessionSyncTask.new ActivityHeartRateSyncSubscriber();
      onSingleCreate = RxJavaHooks::onCreate;
      if (onSingleCreate != null) {
        heartRateSession = onSingleCreate.call(heartRateSession);
      }
      // concat subscribes to each step only after the previous one completes, so the heart rate
      // upload starts after the updated activities have been sent.
      Observable.concat(
          Observable.unsafeCreate(new SingleToObservable<>(allUserPlanDefinitions)),
          Observable.unsafeCreate(new SingleToObservable<>(deletedPlanInstances)),
          Observable.unsafeCreate(new SingleToObservable<>(unsyncedPlanInstances)),
          Observable.unsafeCreate(new SingleToObservable<>(updatedPlanInstances)),
          Observable.unsafeCreate(new SingleToObservable<>(deletedActivities)),
          Observable.unsafeCreate(new SingleToObservable<>(unsyncedActivities)),
          Observable.unsafeCreate(new SingleToObservable<>(updatedActivities)),
          Observable.unsafeCreate(new SingleToObservable<>(heartRateSession)) )
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(rx.functions.Actions.empty(), errorHandler, timedAction);
    }
  }
}
