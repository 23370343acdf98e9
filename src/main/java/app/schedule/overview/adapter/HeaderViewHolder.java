package app.schedule.overview.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.i;

/**
 * Plain holder; the header title is set by HeaderDelegate.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public HeaderViewHolder(View view) {
        super(view);
        i.e(view, "itemView");
    }
}
