/*
 * Gives SyncTask a Single that chooses one direction each time it is subscribed. A stored
 * last-modified value above 0 selects the send; 0 or no value selects the download. The chosen
 * inner Single reports to a TimedAction or a SyncErrorHandler bound to the outer subscriber.
 */
package app.usersettings.sync2;

import app.base2.BaseApplication;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync.task2.SyncTask;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;

/**
 * Sends the user settings when a last modified date is stored, otherwise downloads them.
 */
public final class SyncUserSettingsTask extends SyncTask {
    public DownloadUserSettings downloadUserSettings;
    public SendUserSettings sendUserSettings;

    public Single<Number> createSyncSingle() {
        return Single.create(new SyncUserSettings());
    }

    public final class SyncUserSettings implements Single.OnSubscribe {
        @Override
        public void call(Object obj) {
            SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
            TimedAction timedAction = new TimedAction(singleSubscriber, "user settings sync task finished");
            SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
            // The download Single is built on every call but subscribed only when the send branch
            // is not taken.
            Single create = Single.create(SyncUserSettingsTask.this.downloadUserSettings);
            if (BaseApplication.appPrefs.prefs.getLong("usersettings.lastmodified", 0L) > 0L) {
                Single create2 = Single.create(SyncUserSettingsTask.this.sendUserSettings);
                // Both branches subscribe and observe on the io scheduler, so the network call and
                // the result callbacks run off the caller's thread.
                create2.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(timedAction, syncErrorHandler);
                return;
            }
            create.subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(timedAction, syncErrorHandler);
        }
    }
}
