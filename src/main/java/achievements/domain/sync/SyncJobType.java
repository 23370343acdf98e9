/*
 * Lists scheduled sync jobs; its single entry pairs the key "achievement_sync" with
 * AchievementSyncWorker and the RETRIEVE_NON_EDITABLE policy.
 */
package achievements.domain.sync;

import app.sync.worker.SyncPolicy;
import app.sync.worker.SyncTaskScheduler.SyncTaskInfo;
import velrato.android.features.achievements.domain.sync.AchievementSyncWorker;

public enum SyncJobType {

    ACHIEVEMENT_SYNC(new SyncTaskInfo("achievement_sync", AchievementSyncWorker.class, SyncPolicy.RETRIEVE_NON_EDITABLE));

    public final SyncTaskInfo type;

    SyncJobType(final SyncTaskInfo type) {
        this.type = type;
    }

    public final SyncTaskInfo getType() {
        return type;
    }
}
