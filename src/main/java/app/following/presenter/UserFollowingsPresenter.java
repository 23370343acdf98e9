/*
 * Supplies pages of followed users to the shared user-search presenter and records a screen view
 * when loading starts. setView must run before requestPage, because requestPage casts the stored
 * view to the activity and reads the int extra named extra_remote_group_id from its launch intent.
 * Each page request is fetched through the profile repository and mapped into list items.
 */
package app.following.presenter;

import rx.Single;

import velrato.android.virtuagym.presentation.screen.following.view.UserFollowingsActivity;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.user.profile.UserProfileRepository;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.social.FollowingRequest;

import java.util.List;

public class UserFollowingsPresenter extends UserSearchBasePresenter<UserFollowingsPresenter.UserFollowingsView> {

    public UserFollowingsView followingsView;
    public UserProfileRepository followingInteractor;
    public UserSearchMapper modelMapper;
    public AnalyticsTracker analyticsInteractor;

    public interface UserFollowingsView extends UserSearchBasePresenter.UserSearchView {}

    @Override
    public Single<List<UserSearchItem>> requestPage(int nextPage, int pageSize) {
        // The id defaults to 0 when the extra is missing, and a view that is not the activity
        // makes the cast throw ClassCastException.
        return followingInteractor.fetchUserList(new FollowingRequest(((UserFollowingsActivity) followingsView).getIntent().getIntExtra("extra_remote_group_id", 0), nextPage, pageSize)).map(response -> modelMapper.mapToItems(response));
    }

    @Override
    public void loadData() {
        // Only the screen view is recorded here; no data is fetched.
        analyticsInteractor.trackScreen(AnalyticsScreen.USER_FOLLOWING);
    }

    /**
     * Keeps a typed reference for requestPage before handing the view to the base class.
     */
    public void setView(UserFollowingsView followingsView) {
        this.followingsView = followingsView;
        super.attachView(followingsView);
    }
}
