/*
 * Connects the load-more scroll signal to the overview presenter by starting a coroutine that
 * loads the requested page of filtered results.
 */
package app.vod.overview.adapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

import app.vod.overview.filter.LoadNextFilteredPageCoroutine;
import app.vod.overview.filter.VideoOnDemandOverviewPresenter;
import ui.scroll.LoadMoreState;

public final class PageSelectionListener implements LoadMoreState.OnLoadMoreListener {
    public final VideoOnDemandOverviewActivity activity;

    public PageSelectionListener(VideoOnDemandOverviewActivity videoOnDemandOverviewActivity) {
        this.activity = videoOnDemandOverviewActivity;
    }

    @Override
    public final void onLoadMore(int i) {
        VideoOnDemandOverviewPresenter presenter = this.activity.getPresenter();
        // Each call launches a new coroutine in the presenter's scope and keeps no handle to it,
        // so overlapping requests are neither cancelled nor merged; the page number i is passed
        // through unchanged.
        BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LoadNextFilteredPageCoroutine(presenter, i).loadPage(continuation));
    }
}
