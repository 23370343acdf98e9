/*
 * Wraps a sub-header row view for the overview list, adding no state or behaviour of its own.
 */
package app.challenge.overview.grid;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

public final class SubHeaderViewHolder extends RecyclerView.ViewHolder {
    public SubHeaderViewHolder(View view) {
        super(view);

        Intrinsics.e(view, "itemView");
    }
}
