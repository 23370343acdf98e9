/*
 * Watches the overview list's scroll state and, when the user starts dragging, calls showError on
 * the presenter's view.
 */
package app.vod.overview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.features.vod.presentation.screen.overview.view.VideoOnDemandOverviewActivity;

import app.vod.overview.filter.VideoOnDemandOverviewPresenter;

import o1.v.c.Intrinsics;

public final class VodScrollListener extends RecyclerView.OnScrollListener {
    public final VideoOnDemandOverviewActivity activity;

    public VodScrollListener(VideoOnDemandOverviewActivity videoOnDemandOverviewActivity) {
        this.activity = videoOnDemandOverviewActivity;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int i) {
        Intrinsics.e(recyclerView, "recyclerView");
        // While the user drags, the presenter's
        // view is told to show its error state.
        if (i == RecyclerView.SCROLL_STATE_DRAGGING) {
            // The presenter's view must already be attached; otherwise the callback throws before
            // the superclass sees the state change.
            VideoOnDemandOverviewPresenter.View view = this.activity.getPresenter().view;
            if (view == null) {
                Intrinsics.m("view");
                throw null;
            }
            view.showError();
        }
        // The idle and settling states reach only the superclass handler.
        super.onScrollStateChanged(recyclerView, i);
    }
}
