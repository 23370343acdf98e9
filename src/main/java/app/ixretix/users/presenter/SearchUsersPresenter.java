/*
 * Drives the member search list on top of the paging base presenter. attachSearchView keeps a
 * typed view, and subscribeToEvents connects the shared IxreTixBus.queryRelay to
 * SearchQueryAction. Each query then reaches requestPage through loadPage. requestPage picks one
 * of two API sources by the view's shouldSearchGroups flag and maps the response to UserSearchItem
 * lists. Load errors show a message that depends on whether a query is set, and unsubscribe clears
 * both subscription sets.
 */
package app.ixretix.users.presenter;

import android.text.TextUtils;

import app.account.data.mapping.ModelListMapper;
import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.api.ApiResponseMapper;
import app.social.search.bus.IxreTixBus;
import app.user.following.repository.UserFollowingRepository;
import app.user.following.request.UserFollowingRequest;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.di.UserSearchDependencies;
import app.user.search2.UserSearchRequest;
import rx.subscriptions.CompositeSubscription;
import rx.functions.Func1;
import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

public class SearchUsersPresenter extends UserSearchBasePresenter<SearchUsersPresenter.View> {

    public interface View extends UserSearchBasePresenter.UserSearchView {
        boolean shouldSearchGroups();
        void showMessage(int message);
        boolean canSearchUsers();
    }

    public View view;

    /**
     * Holds this presenter's own bus subscription, separate from the base presenter's
     * subscriptions.
     */
    public CompositeSubscription subscriptions2 = new CompositeSubscription();

    public UserSearchDependencies userRepository;
    public IxreTixBus searchBus;
    public AnalyticsTracker navigator;
    public UserSearchMapper itemMapper;
    public UserFollowingRepository groupRepository;
    public String query;

    @Override
    public void unsubscribe() {
        // Clears the base presenter's subscriptions as well as this presenter's own.
        subscriptions.clear();
        subscriptions2.clear();
    }

    @Override
    public void subscribeToEvents() {
        // Every text published on IxreTixBus.queryRelay, for example by the search bar listeners,
        // triggers a fresh search from page 1.
        subscriptions2.add(searchBus.subscribe(IxreTixBus.queryRelay, new SearchQueryAction(this)));
        // loadData records the same SEARCH_USERS screen under the same condition.
        if (view.canSearchUsers()) {
            navigator.trackScreen(AnalyticsScreen.SEARCH_USERS);
        }
    }

    @Override
    public rx.Single<List<UserSearchItem>> requestPage(int pageNumber, int limit) {
        // Builds the default request from the current query and paging. The response is parsed
        // with userRepository's parser and each element is mapped with its mapper.
        UserSearchRequest searchRequest = new UserSearchRequest(query, pageNumber, limit);
        rx.Single call = userRepository.executeApiRequest(searchRequest)
                .map(new ApiResponseMapper<>(userRepository.apiResponseParser))
                .map(new ModelListMapper<>(userRepository.mapper));
        // When the view asks for it, the user search is replaced by the following list for the
        // cached user id, and the query is ignored. For example, page 2 with limit 20 becomes
        // UserFollowingRequest(cachedId, 2, 20).
        if (view.shouldSearchGroups()) {
            UserFollowingRequest followingRequest = new UserFollowingRequest(groupRepository.cache.getUserId(), pageNumber, limit);
            call = groupRepository.executeApiRequest(followingRequest)
                    .map(new ApiResponseMapper<>(groupRepository.userCompactParser))
                    .map(new ModelListMapper<>(groupRepository.mapper));
        }

        // Both sources end in a list that itemMapper turns into UserSearchItem entries for the
        // base presenter.
        return call.map(new Func1<List, List<UserSearchItem>>() {
            @Override
            public List<UserSearchItem> call(List groups) {
                return itemMapper.mapToItems(groups);
            }
        });
    }

    @Override
    public void loadData() {
        if (view.canSearchUsers()) {
            navigator.trackScreen(AnalyticsScreen.SEARCH_USERS);
        }
    }

    @Override
    public void showLoadError() {
        super.showLoadError();

        // TextUtils.isEmpty is true for null and "", which selects members_no_content. Any typed
        // text selects social_search_members_no_content.
        if (TextUtils.isEmpty(query)) {
            view.showMessage(R.string.members_no_content);
        } else {
            view.showMessage(R.string.social_search_members_no_content);
        }
    }

    /**
     * Keeps a typed reference that subscribeToEvents, requestPage, loadData and showLoadError
     * read, so this must run before them.
     */
    public void attachSearchView(View view) {
        this.view = view;
        super.attachView(view);
    }
}
