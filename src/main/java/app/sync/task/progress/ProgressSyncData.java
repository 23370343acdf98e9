package app.sync.task.progress;

import app.club.sync.ClubGoalsSyncSubscriber;
import app.db.clubgoal.SyncState;
import app.sync.task2.SyncTask;

/**
 * Holds what the progress data sync needs.
 */
public final class ProgressSyncData extends SyncTask {

    public SyncState repository;

    public ClubGoalsSyncSubscriber executor;

    public SendDeletedMeltaTo sendDeletedMeltaTo;

    public SendUnSyncedMeltaTo sendUnSyncedMeltaTo;

}
