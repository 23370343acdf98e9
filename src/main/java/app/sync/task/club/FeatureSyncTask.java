/*
 * Runs ClearClubFeatures, converts its Integer count to Long for the subscriber, and then removes
 * every preference starting with feature. featureMapper must be set, or nothing runs.
 */
package app.sync.task.club;

import app.base2.BaseApplication;
import app.prefs.UserPreferences;
import app.club.feature.CaseCountColumnBuilder;
import app.club.feature.db.ClearClubFeatures;
import app.sync.task.SyncTask;

import rx.SingleSubscriber;

public class FeatureSyncTask extends SyncTask {

    public CaseCountColumnBuilder featureMapper;

    @Override
    public void call(SingleSubscriber<? super Long> subscriber) {
        if (featureMapper == null) {
            // Throwing null raises a NullPointerException before any deletion or preference
            // change.
            throw null;
        }
        new ClearClubFeatures()
                .asSingle()
                .map(new LongMapper(this))
                .subscribe(subscriber);
        UserPreferences.clearWithPrefix(BaseApplication.appPrefs.prefs, "feature.");
    }
}
