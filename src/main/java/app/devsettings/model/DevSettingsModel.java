package app.devsettings.model;

import app.devsettings.placeholder.Placeholder;
import app.base2.BaseApplication;
import velrato.android.common.presentation.screen.devsettings.view.DevSettingsListener;
import app.userprofile.UserProfileManager;

/**
 * Holds the developer settings screen's model, user details and view.
 */
public final class DevSettingsModel
{
    public DevSettingsListener view;

    /**
     * The dev-settings watchers throw if this is still null when text changes.
     */
    public Placeholder model;

    public UserProfileManager userDetails;

    /**
     * The switches only store their flag; the environment is read from it on the next request.
     */
    public void onUseAcceptanceEnvironmentChanged(boolean enabled)
    {
        BaseApplication.appPrefs.setBoolean("dev.use_acceptance", enabled);
    }

    public void onUseTestEnvironmentChanged(boolean enabled)
    {
        BaseApplication.appPrefs.setBoolean("dev.usetest", enabled);
    }

    public void onActAsUserChanged(boolean enabled)
    {
        BaseApplication.appPrefs.setBoolean("dev.act_as_user", enabled);
    }
}
