/*
 * Runs DeleteFlaggedActivities against the user's stored activities and reports the result through
 * a ClearPreloadAction for the ACTIVITY sync type.
 */
package cleanup.task;

import rx.SingleSubscriber;

import activity.db.ActivityRepository;
import activity.db.write.DeleteFlaggedActivities;
import app.common.util.CommonUtilsKt;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class UserActivityCleanTask extends SyncTask {

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");

        ClearPreloadAction preloadAction = new ClearPreloadAction(singleSubscriber, "clean user activities", SyncType.ACTIVITY);
        ActivityRepository dataMapper2 = activityDataMapper;
        // activityDataMapper must be set; otherwise UninitializedPropertyAccessException is thrown
        // before any delete starts.
        if (dataMapper2 != null) {
            DeleteFlaggedActivities deleter = new DeleteFlaggedActivities();
            // The delete runs as a Single whose outcome goes to the preload action, which takes
            // the subscriber passed in.
            CommonUtilsKt.subscribeWithDefaults(deleter.asSingle(), preloadAction);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
            throw null;
        }
    }

    public ActivityRepository activityDataMapper;

}
