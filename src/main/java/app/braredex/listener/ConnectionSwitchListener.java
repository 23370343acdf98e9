/*
 * Reports a row switch toggle to the adapter's ConnectionListener.onSwitchChanged with the
 * holder's bound item and the new checked state; the item is read when the toggle happens, not
 * when the listener was attached.
 */
package app.braredex.listener;

import android.widget.CompoundButton;

import app.braredex.listener.ConnectionsAdapter.ConnectionViewHolder;

public final class ConnectionSwitchListener
implements CompoundButton.OnCheckedChangeListener {

    public final ConnectionViewHolder holder;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean bl) {
        ConnectionViewHolder connectionViewHolder = this.holder;
        connectionViewHolder.getAdapter().listener.onSwitchChanged(ConnectionViewHolder.getItem(connectionViewHolder), bl);
    }

    public ConnectionSwitchListener(ConnectionViewHolder connectionViewHolder) {
        this.holder = connectionViewHolder;
    }
}
