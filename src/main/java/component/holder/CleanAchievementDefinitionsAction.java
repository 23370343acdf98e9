/*
 * Sync task that clears stored achievement definitions. call wraps the subscriber in a
 * ClearPreloadAction labelled with the task and the ACHIEVEMENT_DEFINITION sync type, then runs
 * DeleteAllDefinitions and subscribes that action to its result.
 */
package component.holder;

import rx.SingleSubscriber;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.sync.task.SyncTask;
import achievements.database.definition.AchievementDefinitionDataMapper;
import app.core.feature.achievement.data.database.definition.write.DeleteAllDefinitions;
import kotlin.jvm.internal.Intrinsics;

public final class CleanAchievementDefinitionsAction extends SyncTask {
    public AchievementDefinitionDataMapper achievementDefinitionDataMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        Intrinsics.checkNotNullParameter(subscriber, "singleSubscriber");
        ClearPreloadAction clearPreloadAction = new ClearPreloadAction(subscriber, "clean achievement definitions", SyncType.ACHIEVEMENT_DEFINITION);
        // The injected mapper must be set before call runs; if it is not, this throws before
        // anything is deleted.
        if (this.achievementDefinitionDataMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("achievementDefinitionDataMapper");
            throw null;
        }
        app.common.util.CommonUtilsKt.subscribeWithDefaults(new DeleteAllDefinitions().asSingle(), clearPreloadAction);
    }
}
