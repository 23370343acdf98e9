package app.sync.flow;

import rx.SingleSubscriber;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync4.TimedAction;
import app.units.Timestamp;
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker;

/**
 * Completion action of the club sync: stores the sync time and reports the finished
 * club sync to the worker.
 */
public final class ClubSyncTask extends TimedAction<Object> {

    public final ClubSyncWorker worker;

    public ClubSyncTask(ClubSyncWorker worker, SingleSubscriber actionCompletedSubscriber, String actionCompletedLogMessage) {
        // The subscriber argument is not passed on; the base action gets null instead.
        super(null, actionCompletedLogMessage);
        this.worker = worker;
    }

    @Override
    public void call() {
        // Completion is reported first; the sync time is stored and the worker told afterwards.
        super.call();

        // Stores the time under the general SYNC type, not a club-specific one.
        LastSyncPrefs.setLastSync(app.sync4.SyncType.SYNC, Timestamp.Companion.now());

        worker.getSyncBus().postSyncFinished(SyncType.CLUB);
    }
}
