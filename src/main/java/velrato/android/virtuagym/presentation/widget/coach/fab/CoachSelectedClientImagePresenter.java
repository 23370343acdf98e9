package velrato.android.virtuagym.presentation.widget.coach.fab;

import app.base3.LifecycleScopeHolder;
import app.deeplink.Navigator;
import app.userprofile.UserProfileManager;

/**
 * The selected coach client's avatar button: its view, the navigator its tap opens the client's detail with and the
 * user details telling whether a client is selected, all assigned by the view after construction.
 */
public final class CoachSelectedClientImagePresenter extends LifecycleScopeHolder {
    public View view;
    public Navigator navigator;
    public UserProfileManager userDetails;

    public static interface View {
        public void hideView();

        public void showProLabel();

        public void hideProLabel();

        public void setProfileImage(String imageId);
    }
}
