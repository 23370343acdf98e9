/*
 * Turns each change of the search text into a new filtered search on the presenter, cancelling the
 * search started by the previous change.
 */
package app.vod.overview.adapter;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import velrato.android.common.presentation.widget.search.FixedSearchBar;
import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

import app.vod.overview.filter.SearchQueryChangedCoroutine;
import app.vod.overview.filter.VideoOnDemandOverviewPresenter;

import kotlinx.coroutines.Job;

public final class VodSearchListener implements FixedSearchBar.Listener {
    public final VideoOnDemandOverviewActivity activity;

    public VodSearchListener(VideoOnDemandOverviewActivity videoOnDemandOverviewActivity) {
        this.activity = videoOnDemandOverviewActivity;
    }

    @Override
    public void onSearchTextChanged(String str) {
        VideoOnDemandOverviewPresenter presenter = this.activity.getPresenter();
        // The query is written to the shared filter before the launch, so the new coroutine reads
        // the latest text.
        presenter.filter.name = str;
        Job job = presenter.job;
        // Cancelling the earlier job stops an outdated query from continuing alongside the new
        // one, and storing the new job lets the next keystroke cancel it in turn.
        if (job != null) {
            job.cancel(null);
        }
        presenter.job = BuildersKt.launch(presenter.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SearchQueryChangedCoroutine(presenter).execute(continuation));
    }
}
