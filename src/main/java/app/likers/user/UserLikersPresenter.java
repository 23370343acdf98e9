/*
 * Pages likers for a LikesRequest built from the intent's remote group id plus the page number and
 * size. requestPage fetches it through the profile repository and maps the profiles to search
 * items; loadData only tracks the screen.
 */
package app.likers.user;

import rx.Single;
import rx.functions.Func1;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.user.profile.UserProfileRepository;
import app.user.social.LikesRequest;
import velrato.android.virtuagym.presentation.screen.likers.user.view.UserLikersActivity;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;

import java.util.List;

public class UserLikersPresenter extends UserSearchBasePresenter<UserLikersPresenter.UserLikersView> {

	public UserLikersView view;
	public UserProfileRepository repository;
	public UserSearchMapper mapper;

	public void setView(UserLikersView view) {
		this.view = view;
		super.attachView(view);
	}

	@Override
	public void loadData() {
		tracker.trackScreen(AnalyticsScreen.USER_LIKERS);
	}

	@Override
	public Single<List<UserSearchItem>> requestPage(int page, int pageSize) {
		// The view must be a UserLikersActivity for this cast to work; a missing extra sends id 0.
		Single likers = repository.fetchUserList(new LikesRequest(
				((UserLikersActivity) view).getIntent().getIntExtra("extra_remote_group_id", 0),
				page,
				pageSize));

		return likers.map((Func1<List, List>) profiles -> this.mapper.mapToItems(profiles));
	}

	public interface UserLikersView extends UserSearchView {
	}

	public AnalyticsTracker tracker;
}
