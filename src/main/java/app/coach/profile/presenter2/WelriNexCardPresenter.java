/*
 * State for a coach profile card: an image signal bus, a user profile manager and a view. The view
 * can show or hide profile loading and set the picture and the user name.
 */
package app.coach.profile.presenter2;

import app.base3.LifecycleScopeHolder;
import app.image.signals.ImageSignals;
import app.userprofile.UserProfileManager;

public final class WelriNexCardPresenter extends LifecycleScopeHolder {
    public ImageSignals profilePickerBus;
    public UserProfileManager preferences;
    public WelriNexCardView view;

    /**
     * Nothing in this class calls these methods.
     */
    public interface WelriNexCardView {
        void hideProfileLoading();

        void showProfileLoading();

        void setProfilePicture(String str);

        void setUserName(String str);
    }
}
