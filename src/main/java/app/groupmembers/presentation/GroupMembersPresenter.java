/*
 * Supplies pages of group members to the shared user-search presenter. requestPage reads the group
 * from the hosting activity's intent and builds a request with the club id, page and page size.
 * The API response is mapped to compact users, the current user is dropped for requestable groups,
 * and the rest become search items. loadData only records the screen view for analytics.
 */
package app.groupmembers.presentation;

import rx.Single;
import rx.functions.Func1;

import velrato.android.virtuagym.presentation.screen.group.membersearch.view.GroupMembersActivity;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.group.cache.GroupModel;
import app.user.search.model.UserSearchItem;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.userprofile.UserProfileManager;
import user.compact.CompactUser;
import g.a.d.d.c.groupmember.data.GroupMemberSyncData;
import g.a.d.d.c.groupmember.request.GroupMembersRequest;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public final class GroupMembersPresenter extends UserSearchBasePresenter<GroupMembersPresenter.GroupMembersView> {
    /**
     * requestPage casts this to GroupMembersActivity, so only that activity can be attached
     * without a ClassCastException.
     */
    public GroupMembersView view;

    @Inject
    public GroupMemberSyncData groupMembersRequester;

    @Inject
    public UserProfileManager userDetails;

    @Inject
    public AnalyticsTracker analyticsInteractor;

    @Inject
    public UserSearchMapper userListItemMapper;

    @Override
    public Single<List<UserSearchItem>> requestPage(int page, int pageSize) {
        // getSerializableExtra returns null when the extra is absent, and the group.groupId access
        // below would then throw NullPointerException.
        final GroupModel group = (GroupModel) ((GroupMembersActivity) this.view).getIntent().getSerializableExtra("extra_remote");
        GroupMemberSyncData requester = this.groupMembersRequester;
        GroupMembersRequest request = new GroupMembersRequest(group.groupId, requester.userDetails.getClubId(), page, pageSize);
        // The two maps run in order: the raw API response is unwrapped first, then each model in
        // the list is converted to a compact user.
        Single members = requester.executeApiRequest(request)
                .map(new ApiResponseMapper<>(requester.groupMemberRepository))
                .map(new ModelListMapper<>(requester.groupMemberMapper));
        Single<List<UserSearchItem>> items = members.map(new Func1<List<CompactUser>, List<CompactUser>>() {
            @Override
            public List<CompactUser> call(List<CompactUser> users) {
                // Groups flagged this way leave the current user out of the member list
                if (group.isRequestable) {
                    ArrayList<CompactUser> otherUsers = new ArrayList<>();
                    for (CompactUser user : users) {
                        // Matching is by user id only. If the current user is on this page, it
                        // comes back one short: a page size of 20 yields 19 items.
                        if (user.userId != userDetails.getUserId()) {
                            otherUsers.add(user);
                        }
                    }
                    users = otherUsers;
                }

                return users;
            }
        }).map(new Func1<List<CompactUser>, List<UserSearchItem>>() {
            @Override
            public List<UserSearchItem> call(List<CompactUser> listItems) {
                return userListItemMapper.mapToItems(listItems);
            }
        });
        return items;
    }

    @Override
    public void loadData() {
        // Loading here only tracks the screen; the member pages are fetched through requestPage.
        analyticsInteractor.trackScreen(AnalyticsScreen.GROUP_MEMBERS);
    }

    /**
     * Keeps a typed reference for requestPage before handing the view to the base presenter.
     */
    public final void attachView(GroupMembersPresenter.GroupMembersView view) {
        this.view = view;
        super.attachView(view);
    }

    public interface GroupMembersView extends UserSearchBasePresenter.UserSearchView {
    }
}
