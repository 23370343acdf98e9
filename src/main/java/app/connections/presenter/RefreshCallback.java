/*
 * RxJava Action1 that ignores the emitted value and refreshes the connection list through the
 * presenter's showConnections, so any emission redraws the list.
 */
package app.connections.presenter;

public final class RefreshCallback<T>
implements rx.functions.Action1<Object> {

    public final ConnectionsPresenter presenter;

    @Override
    public final void call(Object object) {
        this.presenter.showConnections();
    }

    public RefreshCallback(ConnectionsPresenter connectionsPresenter) {
        this.presenter = connectionsPresenter;
    }
}
