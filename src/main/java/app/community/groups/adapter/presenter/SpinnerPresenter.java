package app.community.groups.adapter.presenter;

import community.events.CommunityEvents;
import app.deeplink.ActivityNavigator;
import app.base2.UserDetails;

/**
 * Click target bundle for the content type row; the fields are public and start null.
 */
public final class SpinnerPresenter {

    public UserDetails userDetails;
    public CommunityEvents streamPresenter;
    public ActivityNavigator navigator;
}
