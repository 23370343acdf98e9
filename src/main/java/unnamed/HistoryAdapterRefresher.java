/*
 * A Runnable that marks one row of an ActivityHistoryActivity's list adapter as selected and then
 * redraws the list. Both variants do the same work. The position and target are fixed at
 * construction, so the runnable can be posted and run later.
 */
package unnamed;

import app.activity.history.adapter.ActivityHistoryAdapter;
import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;

public final class HistoryAdapterRefresher implements Runnable {
    public final int variant;
    public final int position;
    public final Object target;

    public HistoryAdapterRefresher(int variant, int position, Object target) {
        this.variant = variant;
        this.position = position;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                // If the activity has no adapter yet, the run ends without any effect instead of
                // failing.
                ActivityHistoryAdapter listAdapterOf = ActivityHistoryActivity.listAdapterOf((ActivityHistoryActivity) this.target);
                if (listAdapterOf != null) {
                    listAdapterOf.selectedPosition = this.position;
                    // notifyDataSetChanged rebinds every row, so both the previously selected row
                    // and the new one are redrawn.
                    listAdapterOf.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                ActivityHistoryAdapter listAdapterOf2 = ActivityHistoryActivity.listAdapterOf((ActivityHistoryActivity) this.target);
                if (listAdapterOf2 != null) {
                    listAdapterOf2.selectedPosition = this.position;
                    listAdapterOf2.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
