/*
 * Lists the fitness sync kinds, each tied to a SyncTaskInfo that pairs a string tag with the
 * worker class that carries that sync out. All eleven tags are distinct, so a tag names exactly
 * one constant.
 */
package app.sync.flow;

import velrato.android.virtuagym.domain.sync.worker.FitnessActivityDirtySyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessActivitySyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessFromBackgroundSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessFullSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessJoinedGroupsSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessLoginSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessNotificationSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.FitnessToBackgroundSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.ClubSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.CoachClientsSyncWorker;
import velrato.android.virtuagym.domain.sync.worker.CoachSelectedClientSyncWorker;

import app.sync.worker.SyncPolicy;
import app.sync.worker.SyncTaskScheduler.SyncTaskInfo;

public enum FitnessSyncType {
    /**
     * All entries but one take the default sync policy.
     */
    LOGIN_SYNC(new SyncTaskInfo("login_sync", FitnessLoginSyncWorker.class)),
    FULL_SYNC(new SyncTaskInfo("full_sync", FitnessFullSyncWorker.class)),
    TO_BACKGROUND_SYNC(new SyncTaskInfo("to_background_sync", FitnessToBackgroundSyncWorker.class)),
    FROM_BACKGROUND_SYNC(new SyncTaskInfo("from_background_sync", FitnessFromBackgroundSyncWorker.class)),
    NOTIFICATION_SYNC(new SyncTaskInfo("notification_sync", FitnessNotificationSyncWorker.class)),
    /**
     * The only entry built with a sync policy of its own.
     */
    JOINED_GROUPS_SYNC(new SyncTaskInfo("joined_groups_sync", FitnessJoinedGroupsSyncWorker.class,
            SyncPolicy.RETRIEVE_NON_EDITABLE)),
    ACTIVITY_SYNC(new SyncTaskInfo("activity_sync", FitnessActivitySyncWorker.class)),
    ACTIVITY_DIRTY_SYNC(new SyncTaskInfo("activity_dirty_sync", FitnessActivityDirtySyncWorker.class)),
    CLUB_SYNC(new SyncTaskInfo("club_sync", ClubSyncWorker.class)),
    COACH_CLIENTS_SYNC(new SyncTaskInfo("coach_clients_sync", CoachClientsSyncWorker.class)),
    COACH_SELECTED_CLIENT_SYNC(new SyncTaskInfo("coach_selected_client_sync", CoachSelectedClientSyncWorker.class));

    /**
     * Set once from the constructor argument; getType() returns this same object.
     */
    public final SyncTaskInfo type;

    FitnessSyncType(SyncTaskInfo type) {
        this.type = type;
    }

    public final SyncTaskInfo getType() {
        return type;
    }
}
