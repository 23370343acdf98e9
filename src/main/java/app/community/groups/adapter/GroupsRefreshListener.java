/*
 * On a swipe-to-refresh, asks the fragment's presenter to sync the joined groups first and then
 * reload the groups and the stream. The presenter is looked up on every refresh instead of being
 * held.
 */
package app.community.groups.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.groups.stream.CommunityGroupsPresenter;

public final class GroupsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CommunityGroupsFragment adapter;

    @Override
    public final void onRefresh() {
        CommunityGroupsPresenter presenter = this.adapter.getPresenter();
        presenter.syncJoinedGroups();
        presenter.loadGroupsAndStream();
    }

    public GroupsRefreshListener(CommunityGroupsFragment fragment) {
        this.adapter = fragment;
    }
}
