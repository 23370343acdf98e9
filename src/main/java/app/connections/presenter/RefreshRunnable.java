/*
 * Runnable that refreshes the connection list by calling the presenter's showConnections whenever
 * it is run.
 */
package app.connections.presenter;

public final class RefreshRunnable implements Runnable {

    public final ConnectionsPresenter presenter;

    @Override
    public final void run() {
        this.presenter.showConnections();
    }

    public RefreshRunnable(ConnectionsPresenter connectionsPresenter) {
        this.presenter = connectionsPresenter;
    }
}
