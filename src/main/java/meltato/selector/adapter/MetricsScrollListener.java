/*
 * Watches the list's scroll state and calls the activity's hideKeyboard on each change to
 * SCROLL_STATE_DRAGGING. Settling and idle states trigger nothing extra.
 */
package meltato.selector.adapter;

import androidx.recyclerview.widget.RecyclerView;

import velrato.android.common.presentation.progress.selector.view.ProgressMetricsSelectorActivity;

/**
 * Hides the keyboard when the user starts dragging the list.
 */
public final class MetricsScrollListener extends RecyclerView.OnScrollListener {
    public final ProgressMetricsSelectorActivity activity;

    public MetricsScrollListener(final ProgressMetricsSelectorActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            activity.hideKeyboard();
        }
        // The superclass call runs for every state, after the keyboard handling.
        super.onScrollStateChanged(recyclerView, newState);
    }
}
