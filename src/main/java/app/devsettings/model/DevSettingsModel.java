package app.devsettings.model;

import app.devsettings.placeholder.Placeholder;
import app.devsettings.view.DevSettingsListener;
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
}
