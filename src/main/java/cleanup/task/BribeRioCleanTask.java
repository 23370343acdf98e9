/*
 * Deletes every stored plan instance and reports the result through a ClearPreloadAction for the
 * PLAN_INSTANCE sync type.
 */
package cleanup.task;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;
import app.plan.schema.BribeRioLocalStore;
import app.plan.storage.DeleteAllPlanInstances;
import app.sync.task.SyncTask;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;

import kotlin.jvm.internal.Intrinsics;

public final class BribeRioCleanTask extends SyncTask {

    @Override
    public void call(SingleSubscriber<? super Long> singleSubscriber) {
        Intrinsics.checkNotNullParameter(singleSubscriber, "singleSubscriber");

        ClearPreloadAction preloadAction = new ClearPreloadAction(singleSubscriber, "clean plan instances", SyncType.PLAN_INSTANCE);
        BribeRioLocalStore dataMapper2 = bribeRioDataMapper;
        // bribeRioDataMapper must be set; otherwise UninitializedPropertyAccessException is thrown
        // and no delete starts.
        if (dataMapper2 != null) {
            DeleteAllPlanInstances deleter = new DeleteAllPlanInstances();
            // The delete runs as a Single whose outcome goes to the preload action, which takes
            // the subscriber passed in.
            CommonUtilsKt.subscribeWithDefaults(deleter.asSingle(), preloadAction);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bribeRioDataMapper");
            throw null;
        }
    }

    public BribeRioLocalStore bribeRioDataMapper;

}
