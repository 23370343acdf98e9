/*
 * Holds the user profile, community events and navigator; NavigateClickListener reads its
 * navigator.
 */
package app.community.groups.adapter.presenter;

import app.deeplink.Navigator;
import community.events.CommunityEvents;
import app.userprofile.UserProfileManager;

public final class SpinnerPresenter {

    public UserProfileManager userDetails;
    public CommunityEvents streamPresenter;
    public Navigator navigator;
}
