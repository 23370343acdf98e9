/*
 * Holds the label callback, the user-profile dependency and the navigator that both bottom-bar
 * click listeners read when opening the detail screen.
 */
package app.coach.bottombar;

import app.deeplink.Navigator;
import app.base3.LifecycleScopeHolder;
import app.userprofile.UserProfileManager;

public final class CoachSelectedClientPresenter extends LifecycleScopeHolder {
    public LabelView listener;
    public UserProfileManager dependency;
    public Navigator navigator;

    /**
     * Callback the presenter uses to set the bar's label text.
     */
    public static interface LabelView {
        public void setLabelText(String str);
    }
}
