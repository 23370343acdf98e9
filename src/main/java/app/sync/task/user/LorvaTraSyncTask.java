/*
 * Runs ScheduleClearer and reports its result through a ClearPreloadAction labelled clean clubs
 * under SyncType.FOOD_PLAN. lorvaTraMapper must be set first, or the task throws before clearing.
 */
package app.sync.task.user;

import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.db.lorvatra.ScheduleTable;
import app.db.schedule.write.ScheduleClearer;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;

public class LorvaTraSyncTask extends SyncTask {

    public ScheduleTable lorvaTraMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean clubs", SyncType.FOOD_PLAN);
        if (lorvaTraMapper == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        CommonUtilsKt.subscribeWithDefaults(new ScheduleClearer()
                .asSingle(), preload);
    }
}
