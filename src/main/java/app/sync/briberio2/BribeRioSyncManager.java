/*
 * Runs one plan-instance sync pass. It sends local deletions, new rows and edited rows to the
 * server, then optionally downloads the server's list. BribeRioSyncTask wraps each step as an
 * Observable and concatenates them, so a step starts only after the previous one completes. An
 * error in any step ends the pass and goes to SyncErrorHandler; TimedAction runs once every step
 * has completed. All injected fields must be set before the task is subscribed.
 */
package app.sync.briberio2;

import app.account.data.CursorUtils;
import app.userprofile.UserProfileManager;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import rx.SingleSubscriber;
import rx.internal.operators.SingleToObservable;
import rx.internal.util.ScalarSynchronousSingle;
import rx.schedulers.Schedulers;

public final class BribeRioSyncManager extends SyncTask {
  public UserProfileManager userDetails;
  public SendUpdatedPlanInstances sendUpdatedPlanInstances;
  public SendUnsyncedPlanInstances sendUnsyncedPlanInstances;
  public SendDeletedPlanInstances sendDeletedPlanInstances;
  public BribeRioDownloader downloadPlanInstances;
  public SyncPermissionInteractor syncPermissionInteractor;
  public BribeRioSyncManager() {
    super();
  }

  public final class BribeRioSyncTask implements rx.Single.OnSubscribe {
    @Override public void call(Object o) {
      SingleSubscriber singleSubscriber = (SingleSubscriber) o;
      CursorUtils.logBreadcrumb("Run plan instance sync task");
      TimedAction onCompleted = new TimedAction(singleSubscriber, "plan instance sync task finished");
      SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
      // The download runs only when the profile has no coaching features and the permission
      // interactor allows fitness-club sync. Otherwise the download step just emits 0L and
      // completes, and the upload steps still run.
      boolean canSync = !userDetails.hasCoachingFeatures() && syncPermissionInteractor.canSyncFitnessClubs();
      rx.Single download;
      if(Boolean.valueOf(canSync).booleanValue()) {
        download = rx.Single.create(downloadPlanInstances);
      } else {
        download = ScalarSynchronousSingle.create(Long.valueOf(0L));
      }
      // Emitted values are ignored; only completion and error reach the outer subscriber.
      rx.functions.Action1 onNext = rx.functions.Actions.empty();

      // Each sender goes through the single creation hook, if one is set
      rx.Single.OnSubscribe deleteOnSubscribe = sendDeletedPlanInstances;
      // Each sender goes through RxJavaHooks.onCreate, as Single.create would do, so any
      // registered creation hook can wrap it.
      rx.functions.Func1<rx.Single.OnSubscribe, rx.Single.OnSubscribe> hook = rx.plugins.RxJavaHooks::onCreate;
      if (hook != null) {
        deleteOnSubscribe = hook.call(deleteOnSubscribe);
      }
      // SingleToObservable adapts the sender to an Observable so it can be concatenated;
      // unsafeCreate does not wrap subscribers in a SafeSubscriber.
      rx.Observable deleteSuccessObservable = rx.Observable.unsafeCreate(new SingleToObservable<>(deleteOnSubscribe));
      rx.Single.OnSubscribe putNewOnSubscribe = sendUnsyncedPlanInstances;
      hook = rx.plugins.RxJavaHooks::onCreate;
      if (hook != null) {
        putNewOnSubscribe = hook.call(putNewOnSubscribe);
      }
      rx.Observable putNewSuccessObservable = rx.Observable.unsafeCreate(new SingleToObservable<>(putNewOnSubscribe));
      rx.Single.OnSubscribe putUpdateOnSubscribe = sendUpdatedPlanInstances;
      hook = rx.plugins.RxJavaHooks::onCreate;
      if (hook != null) {
        putUpdateOnSubscribe = hook.call(putUpdateOnSubscribe);
      }
      rx.Observable putUpdateSuccessObservable = rx.Observable.unsafeCreate(new SingleToObservable<>(putUpdateOnSubscribe));
      // The array order sets the sync order: deletions, new rows, updates, then download. As a
      // result, local changes reach the server before the server list is fetched.
      rx.Observable singles = rx.Observable.from(new Object[]{
        deleteSuccessObservable,
        putNewSuccessObservable,
        putUpdateSuccessObservable,
      download.toObservable()});
      rx.Observable syncObservable = rx.Observable.concat(singles);
      // subscribeOn starts the whole chain on the io scheduler, and observeOn delivers the
      // callbacks on io as well.
      syncObservable = syncObservable.subscribeOn(Schedulers.io());
      syncObservable.observeOn(Schedulers.io()).subscribe(onNext, onError, onCompleted);
    }
  }
}
