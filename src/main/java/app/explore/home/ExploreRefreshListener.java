package app.explore.home;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.community.groups.home.GroupsHomePresenter;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import o1.v.c.Intrinsics;

public final class ExploreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HomeExploreFragment view;

    public ExploreRefreshListener(HomeExploreFragment view) {
        this.view = view;
    }

    /**
     * Starts the presenter's refresh coroutine in its scope, with the launcher's default context
     * and start mode.
     */
    @Override
    public final void onRefresh() {
        GroupsHomePresenter groupsHomePresenter = this.view.presenter;
        if (groupsHomePresenter != null) {
            // The refresh reloads every explore card (the view's showEmptyState) and then stops the
            // pull-to-refresh spinner.
            BuildersKt.launch(groupsHomePresenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> {
                groupsHomePresenter.view.showEmptyState();
                groupsHomePresenter.view.hideLoading();
                return kotlin.Unit.INSTANCE;
            });
        } else {
            Intrinsics.m("presenter");
            throw null;
        }
    }
}
