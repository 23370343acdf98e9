/*
 * Runs the public, user and club definition downloads together and reports once all three finish.
 * syncActivityDefinitions logs a breadcrumb and wraps SyncActivityDefinitions in a Single. Each
 * subscription creates three Singles from the download fields, zips them and subscribes on the io
 * scheduler, so all three fields must be set first.
 */
package app.activitydefinition.sync;

import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;

import java.util.ArrayList;
import java.util.List;

import rx.schedulers.Schedulers;

public final class ActivityDefinitionsSyncTask extends SyncTask {

  public ActivityDefinitionsDownload downloadActivityDefinitions;
  public MineDefinitionsDownload downloadActivityDefinitionsMine;
  public ClubDefinitionsDownload clubActivityDefinitionsSyncTask;

  public Single<Number> syncActivityDefinitions() {
    CursorUtils.logBreadcrumb("Run activity definition sync task");
    Single.OnSubscribe<Number> source = new SyncActivityDefinitions();
    return Single.create(source);
  }

  public final class SyncActivityDefinitions implements Single.OnSubscribe<Number> {

    @Override public void call(SingleSubscriber<? super Number> singleSubscriber) {
      List<Single<Integer>> combinedSingles = new ArrayList<>();

      Single<Integer> singlePublicRequests = Single.create(downloadActivityDefinitions);
      combinedSingles.add(singlePublicRequests);

      Single<Integer> singleMineRequests = Single.create(downloadActivityDefinitionsMine);
      combinedSingles.add(singleMineRequests);

      Single<Integer> singleClubRequests = Single.create(clubActivityDefinitionsSyncTask);
      combinedSingles.add(singleClubRequests);

      TimedAction completed =
          new TimedAction<>(singleSubscriber, "activity definition sync task finished");

      SyncErrorHandler errorHandler = new SyncErrorHandler(singleSubscriber);

      // zip waits for all three sources but fails as soon as one fails, sending that error to
      // SyncErrorHandler. ZeroCombiner collapses the three counts into 0 for TimedAction.
      Single.zip(combinedSingles, ZeroCombiner.INSTANCE)
          .subscribeOn(Schedulers.io())
          .observeOn(Schedulers.io())
          .subscribe(completed, errorHandler);
    }
  }
}
