/*
 * Per-row click handler. It keeps the holder and the bound item, and on click forwards that item
 * to the listener of the adapter that owns the holder, looked up at click time.
 */
package g.a.b.a.a.f.d.b.devices.adapter;

import android.view.View;

import app.connections.overview.item.ConnectionItem;

public final class ConnectionClickListener implements View.OnClickListener {
    public final ConnectionsAdapter.ConnectionViewHolder holder;
    public final ConnectionItem item;

    public ConnectionClickListener(ConnectionsAdapter.ConnectionViewHolder connectionViewHolder, ConnectionItem connectionItem) {
        this.holder = connectionViewHolder;
        this.item = connectionItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.getAdapter().listener.onConnectionSelected(this.item);
    }
}
