/*
 * Contract for creating a RecyclerView holder inside a parent and binding a ListItem into it.
 */
package app.core.list;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface ListItemDelegate {
    void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem);

    RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup);
}
