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
import app.sync.worker.SyncTaskInfo;

/**
 * Each sync type pairs a unique task name with the worker class that runs it.
 */
public enum FitnessSyncType {
    /**
     * All entries but one use the five-argument form with the same null, 4, null values.
     */
    LOGIN_SYNC(new SyncTaskInfo("login_sync", FitnessLoginSyncWorker.class, null, 4, null)),
    FULL_SYNC(new SyncTaskInfo("full_sync", FitnessFullSyncWorker.class, null, 4, null)),
    TO_BACKGROUND_SYNC(new SyncTaskInfo("to_background_sync", FitnessToBackgroundSyncWorker.class, null, 4, null)),
    FROM_BACKGROUND_SYNC(new SyncTaskInfo("from_background_sync", FitnessFromBackgroundSyncWorker.class, null, 4,
            null)),
    NOTIFICATION_SYNC(new SyncTaskInfo("notification_sync", FitnessNotificationSyncWorker.class, null, 4, null)),
    /**
     * The only entry built with a sync policy instead of the five-argument form.
     */
    JOINED_GROUPS_SYNC(new SyncTaskInfo("joined_groups_sync", FitnessJoinedGroupsSyncWorker.class,
            SyncPolicy.RETRIEVE_NON_EDITABLE)),
    ACTIVITY_SYNC(new SyncTaskInfo("activity_sync", FitnessActivitySyncWorker.class, null, 4, null)),
    ACTIVITY_DIRTY_SYNC(new SyncTaskInfo("activity_dirty_sync", FitnessActivityDirtySyncWorker.class, null, 4, null)),
    CLUB_SYNC(new SyncTaskInfo("club_sync", ClubSyncWorker.class, null, 4, null)),
    COACH_CLIENTS_SYNC(new SyncTaskInfo("coach_clients_sync", CoachClientsSyncWorker.class, null, 4, null)),
    COACH_SELECTED_CLIENT_SYNC(new SyncTaskInfo("coach_selected_client_sync", CoachSelectedClientSyncWorker.class,
            null, 4, null));

    /**
     * Fixed per constant at enum creation; getType() returns this same instance.
     */
    public final SyncTaskInfo type;

    FitnessSyncType(SyncTaskInfo type) {
        this.type = type;
    }

    public final SyncTaskInfo getType() {
        return type;
    }
}
