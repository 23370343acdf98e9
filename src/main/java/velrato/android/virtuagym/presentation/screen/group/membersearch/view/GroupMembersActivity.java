/*
 * Opens a paginated list of group members driven by a GroupMembersPresenter. createIntent passes
 * the whole GroupModel as the "extra_remote" extra rather than an id. onCreate wires the presenter
 * by hand: its shared fields come from the activity component, and a GroupMemberSyncData is
 * assembled with its own four dependencies before it is handed to the presenter as
 * groupMembersRequester. The activity then attaches itself through attachView. The base class
 * pulls the presenter, title and empty-list text through the overridden methods.
 */
package velrato.android.virtuagym.presentation.screen.group.membersearch.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import velrato.android.virtuagym.pro.pft.R;

import g.a.d.d.c.groupmember.data.GroupMemberSyncData;
import app.user.compact.response.UserCompactResponseParser;
import app.group.cache.GroupModel;
import user.compact.CompactUserMapper;
import app.core.di.support.ComponentFactory;
import app.di.component.AccessComponentImpl;
import app.groupmembers.presentation.GroupMembersPresenter;
import app.groupmembers.presentation.GroupMembersPresenter.GroupMembersView;
import app.user.search.UserSearchEvents;
import app.user.search.model.UserSearchMapper;
import app.user.search.presenter.UserSearchBasePresenter;
import app.user.search.view.PaginatedListActivity;

public class GroupMembersActivity extends PaginatedListActivity implements GroupMembersView {

    /**
     * Stays null until onCreate runs; getPresenter hands out whatever is stored here.
     */
    public GroupMembersPresenter mPresenter;

    public static Intent createIntent(Context context, GroupModel group) {
        Intent intent = new Intent(context, GroupMembersActivity.class);

        intent.putExtra("extra_remote", group);

        return intent;
    }

    @Override
    public UserSearchBasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Cast to the concrete component because the create methods called below live on
        // AccessComponentImpl.
        AccessComponentImpl accessComponent = (AccessComponentImpl) ComponentFactory.createActivityComponent(this);

        mPresenter = new GroupMembersPresenter();
        mPresenter.lifecycle = accessComponent.lifecycleProviderProvider.get();
        mPresenter.dataSource = accessComponent.createHttpClientProvider();
        mPresenter.eventBus = new UserSearchEvents();
        mPresenter.session = accessComponent.createNetworkDetector();
        // The requester is fully filled in before it is stored on the presenter, so the presenter
        // never holds a half-built one.
        GroupMemberSyncData groupMembersRequester = new GroupMemberSyncData();
        groupMembersRequester.apiCallInterceptor = accessComponent.createApiCallInterceptor();
        groupMembersRequester.groupMemberRepository = new UserCompactResponseParser();
        groupMembersRequester.groupMemberMapper = new CompactUserMapper();
        groupMembersRequester.userDetails = accessComponent.createConfigProvider();
        mPresenter.groupMembersRequester = groupMembersRequester;
        mPresenter.userListItemMapper = new UserSearchMapper();
        mPresenter.analyticsInteractor = accessComponent.createPreferenceStore();
        // createConfigProvider is called again here, so this field and the requester's userDetails
        // each get the result of their own call.
        mPresenter.userDetails = accessComponent.createConfigProvider();
        // Attach last, once every presenter field is assigned.
        mPresenter.attachView(this);
    }

    @Override
    public int getNoContentMessageId() {
        return R.string.members_no_content;
    }

    @Override
    public int getTitleId() {
        return R.string.social_group_members;
    }
}
