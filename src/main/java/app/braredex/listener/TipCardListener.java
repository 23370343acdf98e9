/*
 * Passes a tip card dismissal to the adapter's ConnectionListener as onTipClick for the holder's
 * bound item; ConnectionsAdapter attaches a new instance each time it fills in the Google Fit tip.
 */
package app.braredex.listener;

import velrato.android.virtuagym.presentation.widget.card.coach.tabtip.TipCard;

import app.braredex.listener.ConnectionsAdapter.ConnectionViewHolder;

public final class TipCardListener
implements TipCard.Listener {

    public final ConnectionViewHolder holder;

    public TipCardListener(ConnectionViewHolder connectionViewHolder) {
        this.holder = connectionViewHolder;
    }

    @Override
    public void onDismiss() {
        ConnectionViewHolder connectionViewHolder = this.holder;
        connectionViewHolder.getAdapter().listener.onTipClick(ConnectionViewHolder.getItem(connectionViewHolder));
    }
}
