/*
 * Clears the stored last-sync marks for the three activity definition sync types, then runs the
 * parent TimedAction.
 */
package cleanup.task;

import rx.SingleSubscriber;

import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync4.TimedAction;

public final class ActivityDefinitionCleanTask extends TimedAction<Number> {
    /**
     * Only the last two arguments reach the parent; the first two are not used.
     */
    public ActivityDefinitionCleanTask(SingleSubscriber ignoredSubscriber, String ignoredLabel, SingleSubscriber singleSubscriber, String label) {
        super(singleSubscriber, label);
    }

    @Override
    public void call() {
        // The three marks are cleared before super.call().
        LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION);
        LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_CLUB);
        LastSyncPrefs.clearLastSync(SyncType.ACTIVITY_DEFINITION_MINE);
        super.call();
    }
}
