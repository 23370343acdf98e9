/*
 * Runs the achievement sync as an RxJava Single. On subscription it decides whether syncing is
 * allowed, then either runs the suspend sync routine while blocking the subscribing thread or
 * skips it. It logs a breadcrumb either way and emits 0. The three public fields must be set
 * before the Single is subscribed.
 */
package achievements.domain.sync;

import app.account.data.CursorUtils;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;
import club.velverex.feature.ClubFeature;
import o1.a.a.a.v0.m.j1.CoroutineHelpers;
import rx.Single;
import rx.SingleSubscriber;

public final class AchievementSyncTask extends SyncTask {
    public SyncPermissionInteractor syncPermissionInteractor;
    public DownloadAchievementDefinitions achievementSyncer;
    public DownloadAchievementInstances syncJob;

    public AchievementSyncTask() {
    }

    public Single<Number> syncAchievements() {
        Single<Number> createObs = Single.create(new Single.OnSubscribe() {
            @Override
            public final void call(Object obj) {
                final SingleSubscriber it = (SingleSubscriber) obj;
                boolean shouldSync;
                // With a metric weight preference, sync runs only if some club enables
                // ACTIVITY_CALENDAR; without one it always runs.
                if (syncPermissionInteractor.userDetails.hasMetricWeightPref()) {
                    shouldSync = syncPermissionInteractor.clubFeatures
                            .isFeatureEnabledByAnyClub(ClubFeature.ACTIVITY_CALENDAR);
                } else {
                    shouldSync = true;
                }

                if (shouldSync) {
                    // runBlocking holds the subscribing thread until SyncContinuationKt.sync
                    // completes; the subscriber is handed to sync with this task.
                    CoroutineHelpers.runBlocking(null, (scope, continuation) -> SyncContinuationKt.sync(scope, AchievementSyncTask.this, it, continuation), 1, null);
                    CursorUtils.logBreadcrumb("Run achievement sync task finished");
                } else {
                    CursorUtils.logBreadcrumb("Run achievement sync task -- SKIPPED");
                }

                // Reached on both branches, so subscribers get 0 whether the sync ran or was
                // skipped.
                it.onSuccess(0L);
            }


        });
        return createObs;
    }

}
