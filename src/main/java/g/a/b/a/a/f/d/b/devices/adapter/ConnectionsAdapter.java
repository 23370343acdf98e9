/*
 * RecyclerView adapter that shows connection items as rows and reports taps to a
 * ConnectionItemListener. Rows are inflated from one layout and bound from the item at each
 * position. Each bind installs a fresh ConnectionClickListener, so a click carries the item
 * currently in that row. items is a public field that callers replace; the adapter itself sets it
 * only in the constructor.
 */
package g.a.b.a.a.f.d.b.devices.adapter;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.view.ViewUtils;
import app.connections.overview.item.ConnectionItem;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ConnectionsAdapter extends RecyclerView.Adapter {
    /**
     * Starts as Kotlin's EmptyList, so getItemCount returns 0 until a list is assigned. Assigning
     * a new list does not by itself notify the RecyclerView.
     */
    public List<? extends ConnectionItem> items;
    /**
     * Fixed at construction and must not be null; ConnectionClickListener reads it through the
     * holder on every tap.
     */
    public final ConnectionItemListener listener;

    public ConnectionsAdapter(ConnectionItemListener connectionItemListener) {
        super();
        Intrinsics.checkNotNullParameter(connectionItemListener, "listener");
        this.listener = connectionItemListener;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = ViewUtils.inflate(viewGroup, R.layout.view_holder_active_connection_item, false, 2);
        return new ConnectionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConnectionViewHolder connectionViewHolder = (ConnectionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(connectionViewHolder, "holder");
        ConnectionItem connectionItem = this.items.get(position);
        Intrinsics.checkNotNullParameter(connectionItem, "listItem");
        View view = connectionViewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        ((ImageView) view.findViewById(ViewIds.connection_image)).setImageResource(connectionItem.getSortOrder());
        // The title and subtitle lookups each fall back to empty text when the string resource id
        // is not found, so a bad id on one item does not crash binding.
        try {
            View view2 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            TextView textView = (TextView) view2.findViewById(ViewIds.connection_name);
            Intrinsics.checkNotNullExpressionValue(textView, "itemView.connection_name");
            View view3 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            // The connection_name view gets the text of getStatusRes(), while the subtitle below
            // gets getTitleRes().
            textView.setText(view3.getContext().getString(connectionItem.getStatusRes()));
        } catch (Resources.NotFoundException unused) {
            View view5 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            TextView textView3 = (TextView) view5.findViewById(ViewIds.connection_name);
            Intrinsics.checkNotNullExpressionValue(textView3, "itemView.connection_name");
            textView3.setText(null);
        }
        try {
            View view6 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view6, "itemView");
            TextView textView4 = (TextView) view6.findViewById(ViewIds.connection_subtitle);
            Intrinsics.checkNotNullExpressionValue(textView4, "itemView.connection_subtitle");
            View view7 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view7, "itemView");
            textView4.setText(view7.getContext().getString(connectionItem.getTitleRes()));
        } catch (Resources.NotFoundException unused2) {
            View view9 = connectionViewHolder.itemView;
            Intrinsics.checkNotNullExpressionValue(view9, "itemView");
            TextView textView6 = (TextView) view9.findViewById(ViewIds.connection_subtitle);
            Intrinsics.checkNotNullExpressionValue(textView6, "itemView.connection_subtitle");
            textView6.setText(null);
        }
        // Rebinding replaces the previous listener, so a recycled row never reports the item it
        // showed earlier.
        connectionViewHolder.itemView.setOnClickListener(new ConnectionClickListener(connectionViewHolder, connectionItem));
    }

    /**
     * Inner, non-static class, so each holder keeps a reference to the adapter that created it,
     * and getAdapter returns that instance.
     */
    public final class ConnectionViewHolder extends RecyclerView.ViewHolder {
        public ConnectionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
        }

        /** Returns the adapter this holder belongs to. */
        public ConnectionsAdapter getAdapter() {
            return ConnectionsAdapter.this;
        }
    }

    public interface ConnectionItemListener {
        void onConnectionSelected(ConnectionItem connectionItem);
    }
}
