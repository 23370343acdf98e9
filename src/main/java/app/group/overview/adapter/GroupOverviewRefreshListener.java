/*
 * Swipe-to-refresh handler for the group overview: each pull asks the activity's presenter to sync
 * joined groups first and then refresh the other groups.
 */
package app.group.overview.adapter;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;

import app.group.overview.presenter.GroupsPresenter;

import o1.v.c.Intrinsics;

public final class GroupOverviewRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GroupOverviewActivity activity;

    public GroupOverviewRefreshListener(GroupOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // The presenter is read on every pull, so it may be assigned after this listener is
        // registered but must exist before the first refresh.
        GroupsPresenter presenter = activity.presenter;
        if (presenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        presenter.syncJoinedGroups();
        presenter.refreshOtherGroups();
    }
}
