/*
 * Supplies the view holder for header rows. It inflates a fixed header layout and leaves binding
 * empty, since the header shows no item data.
 */
package meltato.selector.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.core.list.ListItem;
import app.core.list.ListItemDelegate;
import app.core.view.ViewUtils;
import app.core.resources.main.R;

/**
 * Delegate for the header item in the body metrics list.
 */
public final class HeaderDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_body_metrics_header_item, false, 2);
        return new HeaderViewHolder(view);
    }

    /**
     * The item argument is ignored, so every header row looks the same.
     */
    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final ListItem item) {
        // No impl needed.
    }

    /**
     * Being an inner class, each holder keeps a reference to the HeaderDelegate that created it.
     */
    public final class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View view) {
            super(view);
        }
    }
}
