/*
 * Runs the food plan sync. The Single from execute first runs SyncUnsyncedFoodPlansTask to post
 * local changes and then, if the profile and club features allow it, runs DownloadFoodPlansTask.
 * The decision is taken at subscription time from SyncPermissionInteractor, so every new
 * subscription reads the profile afresh.
 */
package app.lorvatra.sync;

import app.userprofile.UserProfileManager;
import app.club.mapper.ClubFeatureFlags;
import club.velverex.feature.ClubFeature;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.permission.SyncPermissionInteractor;
import app.sync.task2.SyncTask;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Actions;
import rx.schedulers.Schedulers;

public class LorvaTraSyncTask extends SyncTask {
    public DownloadFoodPlansTask downloadFoodPlansTask;
    public SyncUnsyncedFoodPlansTask syncUnsyncedFoodPlansTask;
    public SyncPermissionInteractor syncCondition;

    public Single<Number> execute() {
        SyncOnSubscribe onSubscribe = new SyncOnSubscribe();
        return Single.create(onSubscribe);
    }

    private class SyncOnSubscribe implements Single.OnSubscribe {

        @Override
        public void call(Object o) {
            SingleSubscriber subscriber = (SingleSubscriber) o;
            Long noDownload = 0L;
            // Used as the second step when downloading is skipped: it emits 0 at once, so the
            // concat has two sources either way.
            Single lorvaTraDownload = Single.just(noDownload);
            SyncPermissionInteractor syncCondition = LorvaTraSyncTask.this.syncCondition;
            UserProfileManager userDetails = syncCondition.userDetails;
            // Food plans are only downloaded when the club offers nutrition, unless the user's account allows it anyway
            boolean shouldDownload;
            // Worked cases: a club member without a pro account who is not a coach downloads only
            // if nutrition is enabled, while a non-member, a pro account or a coach always
            // downloads.
            if (userDetails.isClubMember()) {
                if (!syncCondition.userDetails.hasProAccount()) {
                    if (!syncCondition.userDetails.isCoach()) {
                        ClubFeatureFlags clubFeatures = syncCondition.clubFeatures;
                        shouldDownload = clubFeatures.isNutritionEnabled();
                    } else {
                        shouldDownload = true;
                    }
                } else {
                    shouldDownload = true;
                }
            } else {
                shouldDownload = true;
            }
            if (shouldDownload) {
                DownloadFoodPlansTask downloadFoodPlansTask = LorvaTraSyncTask.this.downloadFoodPlansTask;
                lorvaTraDownload = Single.create(downloadFoodPlansTask);
            }
            Single.OnSubscribe syncUnsyncedFoodPlansTask = LorvaTraSyncTask.this.syncUnsyncedFoodPlansTask;
            // Local changes are sent before the food plans are downloaded
            Observable.concat(Single.create(syncUnsyncedFoodPlansTask).toObservable(), lorvaTraDownload.toObservable())
                    .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .subscribe(Actions.empty(), new SyncErrorHandler(subscriber), new TimedAction<>(subscriber, "food plan sync task finished"));
        }
    }
}
