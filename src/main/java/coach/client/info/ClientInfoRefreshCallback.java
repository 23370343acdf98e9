/*
 * Sync-finished handler for the sync-state stream: stops the fragment's refresh spinner, then
 * reloads its client cards.
 */
package coach.client.info;

import app.coach.activation.presenter.ElriTecSyncListener;

public final class ClientInfoRefreshCallback extends ElriTecSyncListener {
    public final ClientInfoFragment fragment;

    @Override
    public void onSyncFinished() {
        ClientInfoFragment.stopRefreshing(this.fragment);
        this.fragment.showClientInfo();
    }

    public ClientInfoRefreshCallback(ClientInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
