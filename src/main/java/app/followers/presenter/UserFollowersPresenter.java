/*
 * Serves pages of users who follow a group, in a paged user-search list. bindView must run first:
 * it stores the view, and requestPage reads the group id from that view's launch intent.
 * requestPage builds a FollowersRequest from that id and the page numbers, fetches it through the
 * repository and maps the result to list items. loadData only records the screen view for
 * analytics.
 */
package app.followers.presenter;

import rx.Single;
import rx.functions.Func1;

import velrato.android.virtuagym.presentation.screen.followers.view.UserFollowersActivity;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.user.profile.UserProfileRepository;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.social.FollowersRequest;

import java.util.List;

public class UserFollowersPresenter extends UserSearchBasePresenter<UserFollowersPresenter.UserFollowersView> {

    public UserFollowersView activity;
    public UserProfileRepository repository;
    public UserSearchMapper mapper;
    public AnalyticsTracker analyticsTracker;

    @Override
    public void loadData() {
        analyticsTracker.trackScreen(AnalyticsScreen.USER_FOLLOWERS);
    }

    @Override
    public Single<List<UserSearchItem>> requestPage(int page, int pageSize) {
        // The bound view must be a UserFollowersActivity or this cast throws. If the intent has no
        // group id extra, 0 is used.
        int groupId = ((UserFollowersActivity) activity).getIntent().getIntExtra("extra_remote_group_id", 0);
        return repository.fetchUserList(new FollowersRequest(
                groupId,
                page,
                pageSize)).map(new Func1() {
            @Override
            public Object call(Object list) {
                return mapper.mapToItems((List) list);
            }
        });
    }

    /**
     * Sets the field before attaching to the base presenter, so page requests made after attaching
     * can already read the intent.
     */
    public void bindView(UserFollowersView userFollowersView) {
        this.activity = userFollowersView;
        super.attachView(userFollowersView);
    }

    public interface UserFollowersView extends UserSearchBasePresenter.UserSearchView {
    }

}
