package app.coach.profile;

import app.base3.LifecycleScopeHolder;
import app.deeplink.ActivityNavigator;
import app.userprofile.UserProfileManager;

/**
 * Fields are assigned after construction; ProfileView toggles the pro label and sets the image
 * from a string.
 */
public final class ProfileImagePresenter extends LifecycleScopeHolder {
    public ProfileView listener;
    public UserProfileManager dependency;
    public ActivityNavigator navigator;

    public static interface ProfileView {
        public void hideProLabel();

        public void setProfileImage(String str);

        public void showProLabel();
    }
}
