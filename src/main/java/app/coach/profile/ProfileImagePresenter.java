/*
 * Holds the view callbacks, user-profile dependency and navigator for a profile image that shows a
 * picture and can show or hide a pro label.
 */
package app.coach.profile;

import app.deeplink.Navigator;
import app.base3.LifecycleScopeHolder;
import app.userprofile.UserProfileManager;

public final class ProfileImagePresenter extends LifecycleScopeHolder {
    public ProfileView listener;
    public UserProfileManager dependency;
    public Navigator navigator;

    public static interface ProfileView {
        public void hideProLabel();

        public void setProfileImage(String str);

        public void showProLabel();
    }
}
