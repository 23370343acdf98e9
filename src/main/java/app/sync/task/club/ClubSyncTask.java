/*
 * Runs ClubDeleteAllOperation and reports through a ClearPreloadAction labelled clean clubs under
 * SyncType.CLUB. It then removes every preference whose key starts with primary_club. clubMapper
 * must be set, or the task throws before doing anything.
 */
package app.sync.task.club;

import app.base2.BaseApplication;
import app.sync4.ClearPreloadAction;
import app.sync4.SyncType;
import app.prefs.UserPreferences;
import app.database.club.ClubTableHolder;
import app.database.club.write.ClubDeleteAllOperation;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

import app.common.util.CommonUtilsKt;

public class ClubSyncTask extends SyncTask {

    public ClubTableHolder clubMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        final ClearPreloadAction preload = new ClearPreloadAction(subscriber, "clean clubs", SyncType.CLUB);
        if (clubMapper == null) {
            // Throwing null raises a NullPointerException.
            throw null;
        }
        CommonUtilsKt.subscribeWithDefaults(new ClubDeleteAllOperation()
                .asSingle(), preload);

        // Runs in the same call right after the delete is subscribed, whatever the delete's
        // result.
        UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "primary_club.");
    }
}
