/*
 * Runs as the body of a Single. It fetches the user settings, stores them through
 * SaveDownloadedUserSettings and maps the result to 1. Success then goes to a SaveClubIdAction
 * tagged with the user settings sync type, and failure goes to a SyncErrorHandler; both are bound
 * to the subscriber that subscribed.
 */
package app.usersettings.sync2;

import app.usersettings.sync.UserSettingsSync;
import app.prefs.ClubPreferenceBase;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;

import rx.Single;
import rx.SingleSubscriber;

/**
 * Downloads the user settings from the backend and saves them in the user settings preferences.
 */
public final class DownloadUserSettings implements Single.OnSubscribe {
    public UserSettingsSync userSettingsRequester;
    public ClubPreferenceBase userSettingsPrefsDataMapper;

    @Override
    public void call(Object obj) {
        SingleSubscriber singleSubscriber = (SingleSubscriber) obj;
        SaveClubIdAction saveClubIdAction = new SaveClubIdAction(singleSubscriber, "user settings downloaded : sync task finished", SyncType.USER_SETTINGS);
        SyncErrorHandler syncErrorHandler = new SyncErrorHandler(singleSubscriber);
        UserSettingsSync userSettingsSync = this.userSettingsRequester;
        // Nothing is requested until a subscriber arrives, because the fetch starts inside call.
        userSettingsSync.fetchUserSettings().map(new SaveDownloadedUserSettings<>(this)).map(UnitToOneMapper.INSTANCE).subscribe(saveClubIdAction, syncErrorHandler);
    }
}
