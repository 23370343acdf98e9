/*
 * Supplies the view holder for divider rows. It inflates a fixed divider layout and binds nothing,
 * since the row shows no item data.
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
 * Delegate for the divider item in the body metrics list.
 */
public final class DividerDelegate implements ListItemDelegate {

    @Override
    public RecyclerView.ViewHolder createViewHolder(final ViewGroup parent) {
        View view = ViewUtils.inflate(parent, R.layout.view_holder_body_metrics_divider_item, false, 2);
        return new DividerViewHolder(view);
    }

    /**
     * Left empty on purpose, so any ListItem passed in is ignored and every divider looks the
     * same.
     */
    @Override
    public void bindViewHolder(final RecyclerView.ViewHolder holder, final ListItem item) {
        // No impl needed here
    }

    /**
     * Holds only the inflated view; being an inner class, each instance also keeps a reference to
     * its DividerDelegate.
     */
    public final class DividerViewHolder extends RecyclerView.ViewHolder {

        public DividerViewHolder(View view) {
            super(view);
        }
    }
}
