/*
 * Forwards a view click to the owning view holder's click listener, passing that holder's current
 * item. When no listener is set, the click is ignored. The item is expected to be bound whenever a
 * listener exists.
 */
package activity.diary.day.list;

import android.view.View;

import o1.v.c.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    public final ActivityViewHolder owner;

    public ItemClickListener(ActivityViewHolder activityViewHolder) {
        this.owner = activityViewHolder;
    }

    @Override
    public final void onClick(View view) {
        ActivityViewHolder holder = this.owner;
        ActivityListBuilder.ClickListener<ActivityListItem> clickListener = holder.getClickListener();
        if (clickListener != null) {
            ActivityListItem activityListItem = holder.getItem();
            Intrinsics.c(activityListItem);
            clickListener.onClick(activityListItem);
        }
    }
}
