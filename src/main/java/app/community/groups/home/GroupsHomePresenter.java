package app.community.groups.home;

import app.deeplink.Navigator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.explore.search.model.ExploreSearchInteractor;
import app.userprofile.UserProfileManager;

/**
 * Screen-level holder for the groups home; every collaborator is a public field set from outside,
 * so each is null until something assigns it.
 */
public final class GroupsHomePresenter extends LifecycleScopeActivity {

    public GroupsHomeView view;
    public ExploreSearchInteractor searchInteractor;
    public UserProfileManager userDetails;
    public Navigator navigator;
    public AnalyticsTracker analyticsInteractor;

    public Long clubId;

    /**
     * Called each time the page is shown. When the user's club changed since the last time, the
     * cards reload (the view's showEmptyState refreshes them); the first call only records the club.
     */
    public void viewCreated() {
        long currentClubId = userDetails.getClubId();
        if (clubId != null && clubId != currentClubId && view != null && view.isAttached()) {
            view.showEmptyState();
        }
        clubId = currentClubId;
    }

    /**
     * Calls the presenter makes on its screen; isAttached lets callers skip view updates once the
     * screen is gone.
     */
    public interface GroupsHomeView {
        void showLoading();
        void showError(String error);
        void showEmptyState();
        void showGroups();
        boolean isAttached();
        void hideLoading();
    }
}
