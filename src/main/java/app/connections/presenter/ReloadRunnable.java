/*
 * Runnable that redraws the connection list through the presenter's showConnections, the same step
 * RefreshRunnable performs.
 */
package app.connections.presenter;

public final class ReloadRunnable implements Runnable {

    public final ConnectionsPresenter presenter;

    @Override
    public final void run() {
        this.presenter.showConnections();
    }

    public ReloadRunnable(ConnectionsPresenter connectionsPresenter) {
        this.presenter = connectionsPresenter;
    }
}
