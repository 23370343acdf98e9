/*
 * Subscriber action for list row clicks: it casts the emitted value to ItemPosition and asks the
 * activity to scroll the list to that position and the graph to the matching bar.
 */
package app.activity.history.view;

import velrato.android.ui.activity.presentation.screen.activity.history.view.ActivityHistoryActivity;

import app.activity.history.adapter.ActivityHistoryViewHolder;
import kotlin.jvm.internal.Intrinsics;

public final class ListItemClickAction<T> implements rx.functions.Action1 {
    public final ActivityHistoryActivity activity;

    public ListItemClickAction(ActivityHistoryActivity activityHistoryActivity) {
        this.activity = activityHistoryActivity;
    }

    @Override
    public void call(Object o) {
        ActivityHistoryViewHolder.ItemPosition itemPosition = (ActivityHistoryViewHolder.ItemPosition) o;
        Intrinsics.checkNotNullParameter(itemPosition, "listItem");
        // The graph index counts from the other end: with 10 graph items, list position 0 maps to
        // graph index 9 - 0 = 9, and position 9 maps to 0.
        ActivityHistoryActivity.scrollToItems(this.activity, (ActivityHistoryActivity.graphAdapterOf(this.activity).getItemCount() - 1) - itemPosition.position, itemPosition.position);
    }
}
