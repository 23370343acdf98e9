/*
 * Subscriber action for graph bar clicks: it casts the emitted value to BarViewHolder.Index and
 * asks the activity to scroll to that graph index and to the matching list position.
 */
package app.activity.history.view;

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;

import app.activity.history.graph.BarViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class GraphItemClickAction<T> implements rx.functions.Action1 {
    public final ActivityHistoryActivity activity;

    public GraphItemClickAction(ActivityHistoryActivity activityHistoryActivity) {
        this.activity = activityHistoryActivity;
    }

    @Override
    public void call(Object o) {
        BarViewHolder.Index index = (BarViewHolder.Index) o;
        Intrinsics.checkNotNullParameter(index, "graphItem");
        // The list is indexed in the opposite order from the graph: with 10 list items, graph
        // index 2 maps to list position 9 - 2 = 7.
        ActivityHistoryActivity.scrollToItems(this.activity, index.getIndex(), (ActivityHistoryActivity.listAdapterOf(this.activity).getItemCount() - 1) - index.getIndex());
    }
}
