/*
 * Decides which per-club sync tasks run and combines them into one Single. For users without
 * coaching features it adds the banners and app settings tasks, and it adds the goals task when
 * the custom goals preference is on. The collected Singles go to SingleListOnSubscribe.
 * ClubEntitiesDownloadFunc uses this object as its flatMap function.
 */
package app.club.sync;

import java.util.ArrayList;

import rx.Single;
import rx.functions.Func1;

import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.userprofile.UserProfileManager;
import app.core.util.SingleListOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class SyncTasksBuilder implements Func1 {

    public UserProfileManager userDetails;

    public ClubFeatureFlags clubFeatures;

    public ClubBannersSyncSubscriber clubBannerSyncTask;
    public ClubAppSettingsSyncSubscriber clubAppSettingsSyncTask;
    public ClubGoalsSyncSubscriber clubGoalSyncTask;

    @Override
    public Object call(Object o) {
        // The input must be a Long. ClubEntitiesDownloadFunc passes 0L, and the task list does not
        // depend on the value.
        Long clubId = (Long) o;
        ArrayList<Single<Number>> tasks = new ArrayList<>();
        UserProfileManager userDetails = this.userDetails;
        if (userDetails == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }
        // Coaching users skip both banners and app settings. Everyone else gets both, with banners
        // first.
        if (!userDetails.hasCoachingFeatures()) {
            ClubBannersSyncSubscriber clubBannerSyncTask = this.clubBannerSyncTask;
            if (clubBannerSyncTask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubBannerSyncTask");
                throw null;
            }
            // Single.create only wraps the subscriber, so no sync runs until the combined Single
            // is subscribed. The same subscriber instance is reused on every run.
            Single<Number> single = Single.create(clubBannerSyncTask);
            Intrinsics.checkNotNullExpressionValue(single, "Single.create(clubBannerSyncTask)");
            tasks.add(single);
            ClubAppSettingsSyncSubscriber clubAppSettingsSyncTask = this.clubAppSettingsSyncTask;
            if (clubAppSettingsSyncTask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubAppSettingsSyncTask");
                throw null;
            }
            Single<Number> appTask = Single.create(clubAppSettingsSyncTask);
            Intrinsics.checkNotNullExpressionValue(appTask, "Single.create(clubAppSettingsSyncTask)");
            tasks.add(appTask);
        }
        if (clubFeatures == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clubFeatures");
            throw null;
        }
        // The flag defaults to false, so a missing preference leaves goals out. For example, a
        // coaching user with the flag off yields an empty task list.
        if (BaseApplication.appPrefs.prefs.getBoolean("feature.enable_custom_goals", false)) {
            ClubGoalsSyncSubscriber clubGoalSyncTask = this.clubGoalSyncTask;
            if (clubGoalSyncTask == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clubGoalSyncTask");
                throw null;
            }
            Single<Number> goalTask = Single.create(clubGoalSyncTask);
            Intrinsics.checkNotNullExpressionValue(goalTask, "Single.create(clubGoalSyncTask)");
            tasks.add(goalTask);
        }
        SingleListOnSubscribe tasksAction = new SingleListOnSubscribe<>(tasks);
        Single<Object> objectObservable2 = Single.create(tasksAction);
        Intrinsics.checkNotNullExpressionValue(objectObservable2, "Single.create(ZipSinglesAction(singles))");
        return objectObservable2;
    }

}
