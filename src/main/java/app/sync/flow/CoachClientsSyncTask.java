package app.sync.flow;

import rx.SingleSubscriber;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync4.TimedAction;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.sync.worker.CoachClientsSyncWorker;

/**
 * Completion action of the coach clients sync: stores the sync time and reports the finished
 * sync of all coach clients to the worker.
 */
public final class CoachClientsSyncTask extends TimedAction<Object> {

    public final CoachClientsSyncWorker worker;

    public CoachClientsSyncTask(CoachClientsSyncWorker worker, SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage) {
        // The subscriber argument is not passed on; the base action gets null instead of it.
        super(null, actionCompletedLogMessage);
        this.worker = worker;
    }

    @Override
    public void call() {
        // The base action runs before the sync time is stored and the worker listener is called.
        super.call();

        LastSyncPrefs.setLastSync(app.sync4.SyncType.SYNC, Timestamp.Companion.now());

        // Reported as ALL_COACH_CLIENTS, while the stored time goes under the general SYNC type.
        worker.getSyncBus().postSyncFinished(SyncType.ALL_COACH_CLIENTS);
    }
}
