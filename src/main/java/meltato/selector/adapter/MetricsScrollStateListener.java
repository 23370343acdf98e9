/*
 * Behaves the same as MetricsScrollListener, calling the activity's hideKeyboard whenever the
 * scroll state becomes SCROLL_STATE_DRAGGING.
 */
package meltato.selector.adapter;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

/**
 * Hides the keyboard when the user starts dragging the list.
 */
public final class MetricsScrollStateListener extends RecyclerView.OnScrollListener {
    public final ProgressMetricsSelectorActivity activity;

    public MetricsScrollStateListener(final ProgressMetricsSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard();
        }
        // Forwarded to the superclass for every state, not only for dragging.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
