/*
 * Forwards a pull-to-refresh gesture from the swipe layout to the detail activity's presenter,
 * which then loads the stream items again.
 */
package app.comment.list;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import velrato.android.virtuagym.presentation.screen.streamitem.detail.view.StreamItemDetailActivity;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final StreamItemDetailActivity activity;

    public SwipeRefreshListener(StreamItemDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.getPresenter().loadStreamItems();
    }
}
