/*
 * Runs one full activity sync as a single Single. SyncActivitiesAction chains four steps in a
 * fixed order: send deleted activities, send unsynced ones, download, then send updated ones. All
 * of them run on the io scheduler. syncActivities wraps that action and posts a sync-finished
 * event on the SyncBus once a value is emitted.
 */
package app.activity.sync;

import app.account.data.CursorUtils;
import activity.db.ActivityRepository;
import activity.db.write.DeleteFlaggedActivities;
import app.db.clubgoal.LastSyncPrefs;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import app.sync4.SyncBus;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.sync4.TimedAction;
import app.userprofile.UserProfileManager;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class ActivitySyncTask extends SyncTask {

  public UserProfileManager userDetails;

  public ActivityDownloader downloadActivities;

  public DeletedActivitiesSender sendDeletedActivities;

  public UpdatedActivitySync sendUpdatedActivities;

  public UnsyncedActivitySync sendUnsyncedActivities;

  public ForceInsertActivitiesDownloader downloadForceInsertActivities;

  public ActivityRepository activityDataMapper;

  public SyncBus syncBus;

  public SyncPermissionInteractor syncPermissionInteractor;

  public Single<Number> syncActivities() {
    SyncActivitiesAction syncActivitiesAction = new SyncActivitiesAction();
    // The map only runs on success, so a failed sync never posts the finished event.
    Single activitySingle = Single.create(syncActivitiesAction).map(new Func1() {
      @Override
      public Object call(Object it) {
        ActivitySyncTask.this.syncBus.postSyncFinished(SyncType.ACTIVITY);
        return it;
      }
    });
    return activitySingle;
  }

  public final class SyncActivitiesAction implements Single.OnSubscribe {
    final ActivitySyncTask owner = ActivitySyncTask.this;

    @Override
    public void call(Object arg0) {
      SingleSubscriber singleSubscriber = (SingleSubscriber) arg0;
      CursorUtils.logBreadcrumb("Run activity sync task");
      // Default download step emits 0 and does nothing; it stays in place for users with coaching
      // features, and when a previous sync exists but fitness club sync is not permitted.
      Single downloadAction = Single.just(0L);
      if (!ActivitySyncTask.this.userDetails.hasCoachingFeatures()) {
        // A last-sync time of 0 ms is read as no sync having happened yet.
        if (LastSyncPrefs.getLastSync(SyncType.ACTIVITY).getMillis() == 0L) {
          // no previous activity sync: delete flagged activities, then force insert the downloaded ones
          downloadAction = new DeleteFlaggedActivities().asSingle().flatMap(new ForceInsertActivitiesMapper<>(this));
        } else if (ActivitySyncTask.this.syncPermissionInteractor.canSyncFitnessClubs()) {
          downloadAction = Single.create(ActivitySyncTask.this.downloadActivities);
        }
      }

      Single deletedSingle = Single.create(ActivitySyncTask.this.sendDeletedActivities);
      Single unsyncedSingle = Single.create(ActivitySyncTask.this.sendUnsyncedActivities);
      Single updatedSingle = Single.create(ActivitySyncTask.this.sendUpdatedActivities);
      Observable observables = Observable.from(new Observable[] {deletedSingle.toObservable(), unsyncedSingle.toObservable(), downloadAction.toObservable(), updatedSingle.toObservable()});
      // concat subscribes to each step only after the previous one completes, and the first error
      // stops the chain and reaches SyncErrorHandler. Emitted values are ignored, and completion
      // is reported through TimedAction.
      Observable.concat(observables).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(Actions.empty(), new SyncErrorHandler(singleSubscriber), new TimedAction<>(singleSubscriber, "activity sync task finished"));
    }
  }
}
