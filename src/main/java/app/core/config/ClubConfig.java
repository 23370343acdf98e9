package app.core.config;

import app.base2.BaseApplication;

/**
 * The app's club configuration: which club is the selected (primary) one.
 */
public final class ClubConfig {

    private ClubConfig() {
    }

    /** The selected club's id, 0 when the user has none. */
    public static long getPrimaryClubId() {
        return BaseApplication.appPrefs.getPrimaryClubId();
    }
}
