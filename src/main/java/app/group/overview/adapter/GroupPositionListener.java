/*
 * Pagination hook: each load-more request passes its page number unchanged to loadOtherGroups on
 * the activity's presenter, which is looked up per call and must be set by then.
 */
package app.group.overview.adapter;

import velrato.android.virtuagym.presentation.screen.group.overview.view.GroupOverviewActivity;

import app.group.overview.presenter.GroupsPresenter;

import o1.v.c.Intrinsics;

import ui.scroll.LoadMoreState;

public final class GroupPositionListener implements LoadMoreState.OnLoadMoreListener {
    public final GroupOverviewActivity activity;

    public GroupPositionListener(GroupOverviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int page) {
        GroupsPresenter groupsPresenter = activity.presenter;
        if (groupsPresenter == null) {
            Intrinsics.m("presenter");
            throw null;
        }
        groupsPresenter.loadOtherGroups(page);
    }
}
