/*
 * Sync task that clears stored achievement instances: call wraps the subscriber in a
 * ClearPreloadAction with the ACHIEVEMENT_INSTANCE sync type, then runs DeleteAllInstances and
 * subscribes that action to the resulting Single.
 */
package component.holder;

import rx.SingleSubscriber;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.sync.task.SyncTask;
import achievements.database.instance.AchievementInstanceDataMapper;
import app.achievement.database.instance.write.DeleteAllInstances;
import kotlin.jvm.internal.Intrinsics;

public final class CleanAchievementInstancesAction extends SyncTask {
    public AchievementInstanceDataMapper achievementInstanceDataMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "singleSubscriber");
        ClearPreloadAction clearPreloadAction = new ClearPreloadAction(subscriber, "clean achievement instances", SyncType.ACHIEVEMENT_INSTANCE);
        // Throws if the mapper was never injected, so no delete starts without it.
        if (this.achievementInstanceDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementInstanceDataMapper");
            throw null;
        }
        app.common.util.CommonUtilsKt.subscribeWithDefaults(new DeleteAllInstances().asSingle(), clearPreloadAction);
    }
}
