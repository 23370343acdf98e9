/*
 * List delegate for workout preview cards: every holder it creates gets the same
 * ItemClickListener, which may be null to fall back to the click relay, and binding passes the
 * WorkoutPreviewListItem to the holder.
 */
package app.workout.list;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.workout.list.item.WorkoutPreviewListItem;

import velrato.android.virtuagym.pro.pft.R;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutPreviewDelegate implements ListItemDelegate {
    /**
     * Shared by all holders this delegate creates; null sends their clicks through WorkoutRelays
     * instead.
     */
    public final WorkoutListAdapter.ItemClickListener listener;

    public WorkoutPreviewDelegate(WorkoutListAdapter.ItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = ViewUtils.inflate(viewGroup, R.layout.view_holder_workout_preview_item_layout, false, 2);
        // The width is 72.5% of the measured parent width, truncated; a 1000 px parent gives 725
        // px.
        float measuredWidth = ((float) viewGroup.getMeasuredWidth()) * 0.725f;
        inflate.getLayoutParams().width = (int) measuredWidth;
        return new WorkoutViewHolder(inflate, this.listener);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Only WorkoutPreviewListItem works here; other items throw on the cast.
        Intrinsics.checkNotNullParameter(listItem, "item");
        ((WorkoutViewHolder) viewHolder).bind((WorkoutPreviewListItem) listItem);
    }
}
