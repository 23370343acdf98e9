/*
 * Builds the Single for the club sync and chooses the path by user type. Global users only run
 * downloadClubs, and the result is mapped to 0. Other users get a deferred chain: downloadClubs
 * runs first, ClubsDownloadFunc then loads all stored clubs, and ClubEntitiesDownloadFunc runs the
 * per-club tasks unless the list is empty. ClubSyncAction finishes the chain by posting the CLUB
 * event and recording the sync time.
 */
package app.club.sync;

import app.core.common.domain.sync.task.club.DownloadClubsTask;
import rx.Single;
import rx.SingleSubscriber;

import app.account.data.CursorUtils;
import app.database.club.ClubQuery;
import app.sync.task2.SyncTask;
import app.sync4.SyncBus;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

public final class ClubSyncTask extends SyncTask {

    public DownloadClubsTask downloadClubs;
    public SyncTasksBuilder downloadClubEntities;
    public ClubQuery clubRepository;
    public SyncBus syncBus;
    public UserProfileManager userDetails;

    public Single<Number> runSync() {
        Single<Number> singleTask;
        CursorUtils.logBreadcrumb("Run club sync task");
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        if (userDetails.isGlobalUser()) {
            DownloadClubsTask downloadClubs = this.downloadClubs;
            if (downloadClubs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadClubs");
                throw null;
            }
            // The global path has no completion action, so it writes no CLUB sync time and posts
            // no bus event.
            singleTask = Single.create(downloadClubs).map(ZeroResultFunc.INSTANCE);
        } else {
            // Fields are read when the Single is subscribed, not when runSync is called, so
            // injection only needs to finish before subscription.
            Single.OnSubscribe action = new Single.OnSubscribe() {
                @Override
                public void call(Object singleSubscriber) {
                    SingleSubscriber it = (SingleSubscriber) singleSubscriber;
                    ClubSyncTask outer = ClubSyncTask.this;
                    Intrinsics.checkNotNullExpressionValue(it, "it");
                    if (outer == null) {
                        throw null;
                    }
                    ClubSyncAction traceAction = new ClubSyncAction(outer, it, it, "club sync task finished", SyncType.CLUB);
                    DownloadClubsTask downloadClubs = outer.downloadClubs;
                    if (downloadClubs == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("downloadClubs");
                        throw null;
                    }
                    SyncErrorHandler syncErrorHandler = new SyncErrorHandler(it);
                    // An error anywhere in the chain reaches SyncErrorHandler, which turns
                    // non-critical API failures and other throwables into a success of 0.
                    Single.create(downloadClubs)
                    .flatMap(new ClubsDownloadFunc<>(outer))
                    .flatMap(new ClubEntitiesDownloadFunc<>(outer))
                    .subscribe(traceAction, syncErrorHandler);
                }
            };
            singleTask = Single.create(action);
        }
        return singleTask;
    }
}
