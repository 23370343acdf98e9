package app.sync.briberio2;

import app.account.data.CursorUtils;
import app.userprofile.UserProfileManager;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import d3.p;
import d3.u.a.o0;
import d3.u.e.l;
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

  public final class BribeRioSyncTask implements d3.j.f {
    @Override public void call(Object o) {
      p singleSubscriber = (p) o;
      CursorUtils.logBreadcrumb("Run plan instance sync task");
      TimedAction onCompleted = new TimedAction(singleSubscriber, "plan instance sync task finished");
      SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
      // Plan instances sync only when the user has no coaching features and fitness club sync is
      // allowed.
      boolean canSync = !userDetails.hasCoachingFeatures() && syncPermissionInteractor.canSyncFitnessClubs();
      d3.j download;
      if(Boolean.valueOf(canSync).booleanValue()) {
        download = new d3.j<>(downloadPlanInstances);
      } else {
        // When sync is not allowed the download step just emits zero, so the rest of the chain
        // still completes.
        download = new l<>(Long.valueOf(0L));
      }
      d3.t.e.a onNext = d3.t.e.a;

      // Each sender goes through the single creation hook, if one is set
      d3.j.f deleteOnSubscribe = sendDeletedPlanInstances;
      d3.t.g_2<d3.j.f, d3.j.f> hook = d3.x.t.c;
      if (hook != null) {
        deleteOnSubscribe = hook.call(deleteOnSubscribe);
      }
      d3.f deleteSuccessObservable = d3.f.o(new o0<>(deleteOnSubscribe));
      d3.j.f putNewOnSubscribe = sendUnsyncedPlanInstances;
      hook = d3.x.t.c;
      if (hook != null) {
        putNewOnSubscribe = hook.call(putNewOnSubscribe);
      }
      d3.f putNewSuccessObservable = d3.f.o(new o0<>(putNewOnSubscribe));
      d3.j.f putUpdateOnSubscribe = sendUpdatedPlanInstances;
      hook = d3.x.t.c;
      if (hook != null) {
        putUpdateOnSubscribe = hook.call(putUpdateOnSubscribe);
      }
      d3.f putUpdateSuccessObservable = d3.f.o(new o0<>(putUpdateOnSubscribe));
      // Order is delete, push new, push updates, then download, so local changes reach the server
      // before remote data is written over them.
      d3.f singles = d3.f.c(new Object[]{
        deleteSuccessObservable,
        putNewSuccessObservable,
        putUpdateSuccessObservable,
      d3.f.o(new o0<>(download.a_5))});
      d3.f syncObservable = d3.f.b(singles);
      // Both subscription and observation run on the io scheduler, so none of this work runs on
      // the calling thread.
      syncObservable = syncObservable.l(Schedulers.io());
      syncObservable.h(Schedulers.io()).k(onNext, onError, onCompleted);
    }
  }
}
