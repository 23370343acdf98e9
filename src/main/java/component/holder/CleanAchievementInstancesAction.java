package component.holder;

import rx.SingleSubscriber;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.sync.task.SyncTask;
import achievements.database.instance.AchievementInstanceDataMapper;
import app.achievement.database.instance.write.DeleteAllInstances;
import o1.v.c.i;

/**
 * Sync step that deletes every stored achievement instance, reported under ACHIEVEMENT_INSTANCE.
 */
public final class CleanAchievementInstancesAction extends SyncTask {
    public AchievementInstanceDataMapper achievementInstanceDataMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        i.e(subscriber, "singleSubscriber");
        ClearPreloadAction clearPreloadAction = new ClearPreloadAction(subscriber, "clean achievement instances", SyncType.ACHIEVEMENT_INSTANCE);
        // Fails fast when injection has not set the mapper.
        if (this.achievementInstanceDataMapper == null) {
            i.m("achievementInstanceDataMapper");
            throw null;
        }
        app.common.util.CommonUtilsKt.subscribeWithDefaults(new DeleteAllInstances().asSingle(), clearPreloadAction);
    }
}
