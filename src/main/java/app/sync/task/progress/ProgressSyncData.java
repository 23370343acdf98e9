/*
 * Holds the deleted and unsynced sender dependencies that ProgressTaskSubscriber carries.
 */
package app.sync.task.progress;

import app.sync.task2.SyncTask;

public final class ProgressSyncData extends SyncTask {

    public SendDeletedMeltaTo sendDeletedMeltaTo;

    public SendUnSyncedMeltaTo sendUnSyncedMeltaTo;

}
