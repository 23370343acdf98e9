package app.sync.flow;

import rx.SingleSubscriber;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync4.TimedAction;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker;

/**
 * Completion action of the to background sync: stores the time of both the general sync and
 * the to background sync and reports the finished sync to the worker.
 */
public final class ToBackgroundSyncTask extends TimedAction<Object> {

    public final FitnessToBackgroundSyncWorker worker;

    public ToBackgroundSyncTask(FitnessToBackgroundSyncWorker worker, SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage) {
        // The subscriber argument is not passed on; the base action gets null instead of it.
        super(null, actionCompletedLogMessage);
        this.worker = worker;
    }

    @Override
    public void call() {
        super.call();

        // One timestamp is taken so both stored sync times below are identical.
        Timestamp now = Timestamp.Companion.now();
        LastSyncPrefs.setLastSync(app.sync4.SyncType.SYNC, now);
        LastSyncPrefs.setLastSync(app.sync4.SyncType.TO_BACKGROUND_SYNC, now);

        // Reported only after the base action ran and both sync times were stored.
        worker.getSyncBus().postSyncFinished(SyncType.TO_BACKGROUND_SYNC);
    }
}
