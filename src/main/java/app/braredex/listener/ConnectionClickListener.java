/*
 * Forwards a click on a row's left button to the adapter's ConnectionListener.onLeftButtonClick
 * with the holder's bound item; getItem throws a NullPointerException if nothing is bound yet.
 */
package app.braredex.listener;

import android.view.View;

import app.braredex.listener.ConnectionsAdapter.ConnectionViewHolder;

public final class ConnectionClickListener
implements View.OnClickListener {

    public final ConnectionViewHolder holder;

    @Override
    public final void onClick(View view) {
        ConnectionViewHolder connectionViewHolder = this.holder;
        connectionViewHolder.getAdapter().listener.onLeftButtonClick(ConnectionViewHolder.getItem(connectionViewHolder));
    }

    public ConnectionClickListener(ConnectionViewHolder connectionViewHolder) {
        this.holder = connectionViewHolder;
    }
}
