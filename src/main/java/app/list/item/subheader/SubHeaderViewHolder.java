/*
 * Plain RecyclerView holder for sub-header rows; SubHeaderDelegate builds it and looks up its
 * views at bind time.
 */
package app.list.item.subheader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SubHeaderViewHolder extends RecyclerView.ViewHolder {
    public SubHeaderViewHolder(View view) {
        super(view);
    }
}
