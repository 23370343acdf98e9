/*
 * When the disconnect-client card reports that the client was disconnected, closes the client
 * account screen by finishing the activity that hosts the fragment.
 */
package app.coach.client.account.listener;

import android.app.Activity;

import velrato.android.virtuagym.presentation.widget.card.coach.disconnectclient.view.DisconnectClientCard;

public final class DisconnectClientCardListener implements DisconnectClientCard.Listener {
    public final ClientAccountFragment fragment;

    public DisconnectClientCardListener(ClientAccountFragment clientAccountFragment) {
        this.fragment = clientAccountFragment;
    }

    @Override
    public void onClientDisconnected() {
        Activity activity = this.fragment.getActivity();
        // getActivity returns null while the fragment is not attached, and in that case nothing is
        // finished.
        if (activity != null) {
            activity.finish();
        }
    }
}
