/*
 * RxJava Action1 that drops whatever value it receives and pushes the model's current items to the
 * view through showConnections.
 */
package app.connections.presenter;

public final class RetryCallback<T>
implements rx.functions.Action1<Object> {

    public final ConnectionsPresenter presenter;

    @Override
    public final void call(Object object) {
        this.presenter.showConnections();
    }

    public RetryCallback(ConnectionsPresenter connectionsPresenter) {
        this.presenter = connectionsPresenter;
    }
}
