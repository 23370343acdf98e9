/*
 * RxJava Action1 that discards its argument and calls the presenter's showConnections, so each
 * emission sends the view a fresh copy of the items.
 */
package app.connections.presenter;

public final class ResumeCallback<T>
implements rx.functions.Action1<Object> {

    public final ConnectionsPresenter presenter;

    @Override
    public final void call(Object object) {
        this.presenter.showConnections();
    }

    public ResumeCallback(ConnectionsPresenter connectionsPresenter) {
        this.presenter = connectionsPresenter;
    }
}
