/*
 * Clears the history list's selection by setting the adapter's selectedPosition to -1 and calling
 * notifyDataSetChanged, so every visible row rebinds with no position selected. It does nothing
 * when the activity has no list adapter.
 */
package app.activity.history.view;

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;

import app.activity.history.adapter.ActivityHistoryAdapter;

public final class ClearSelectionRunnable implements Runnable {
    public final ActivityHistoryActivity activity;

    public ClearSelectionRunnable(ActivityHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityHistoryAdapter adapter = ActivityHistoryActivity.listAdapterOf(this.activity);
        if (adapter != null) {
            adapter.selectedPosition = -1;
            adapter.notifyDataSetChanged();
        }
    }
}
