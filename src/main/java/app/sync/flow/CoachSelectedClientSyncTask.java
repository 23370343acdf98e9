package app.sync.flow;

import rx.SingleSubscriber;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync4.TimedAction;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;

/**
 * Completion action of the selected coach client sync: stores the sync time and reports the
 * finished coach client sync to the worker.
 */
public final class CoachSelectedClientSyncTask extends TimedAction<Object> {

    public final CoachSelectedClientSyncWorker worker;

    public CoachSelectedClientSyncTask(CoachSelectedClientSyncWorker worker, SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage) {
        // The subscriber argument is not passed on; the base action gets null instead of it.
        super(null, actionCompletedLogMessage);
        this.worker = worker;
    }

    @Override
    public void call() {
        // The base action runs before the sync time is stored and the worker listener is called.
        super.call();

        LastSyncPrefs.setLastSync(app.sync4.SyncType.SYNC, Timestamp.Companion.now());

        // Reported as COACH_CLIENT, while the stored time goes under the general SYNC type above.
        worker.getSyncBus().postSyncFinished(SyncType.COACH_CLIENT);
    }
}
