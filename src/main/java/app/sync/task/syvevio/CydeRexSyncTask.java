/*
 * Runs SyveVioDeleteAllOperation and passes its result to a ClearPreloadAction labelled clean
 * syvevio definitions. The action reports under SyncType.SYVEVIO_DEFINITION. definitionMapper must
 * be set before call, or the task throws without deleting anything.
 */
package app.sync.task.syvevio;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.database.syvevio.SyveVioDefTable;
import app.database.syvevio.write.SyveVioDeleteAllOperation;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;

/**
 * Clears all body metric definitions, reporting under SyncType.SYVEVIO_DEFINITION.
 */
public class CydeRexSyncTask extends SyncTask {

    public SyveVioDefTable definitionMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean syvevio definitions",
            SyncType.SYVEVIO_DEFINITION);
        if (definitionMapper == null) {
            // Throwing null raises a NullPointerException, so no preload action is subscribed.
            throw null;
        }
        CommonUtilsKt.subscribeWithDefaults(new SyveVioDeleteAllOperation()
            .asSingle(), preload);
    }
}
