package app.explore.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.groups.home.GroupsHomePresenter;
import o1.v.c.Intrinsics;

public final class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeExploreFragment view;

    public ExploreRefreshListener(HomeExploreFragment view) {
        this.view = view;
    }

    /**
     * Starts the presenter's refresh coroutine in its scope. The value 3 is a default mask, so the
     * two null arguments fall back to their defaults.
     */
    @Override
    public final void onRefresh() {
        GroupsHomePresenter groupsHomePresenter = this.view.presenter;
        if (groupsHomePresenter != null) {
            // The refresh reloads every explore card (the view's showEmptyState) and then stops the
            // pull-to-refresh spinner.
            o1.a.a.a.v0.m.j1.a.O0(groupsHomePresenter.getScope(), null, null, (scope, continuation) -> {
                groupsHomePresenter.view.showEmptyState();
                groupsHomePresenter.view.hideLoading();
                return kotlin.Unit.INSTANCE;
            }, 3, null);
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}
