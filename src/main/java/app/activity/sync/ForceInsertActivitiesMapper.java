/*
 * Turns the finished delete of flagged activities into the force-insert download, so the download
 * starts only after that delete succeeds. The delete's result is ignored.
 */
package app.activity.sync;

import rx.Single;
import rx.functions.Func1;

public final class ForceInsertActivitiesMapper<T, R> implements Func1 {
  public final ActivitySyncTask.SyncActivitiesAction owner;

  @Override
  public Object call(Object o) {
    ForceInsertActivitiesDownloader downloader = this.owner.owner.downloadForceInsertActivities;
    return Single.create(downloader);
  }

  public ForceInsertActivitiesMapper(ActivitySyncTask.SyncActivitiesAction owner) {
    this.owner = owner;
  }
}
