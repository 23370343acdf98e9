/*
 * Holds the injected collaborators that GoogleFitPresenter and GoogleFitViewUpdater read. It also
 * holds a CompositeSubscription that collects their running sync subscriptions.
 */
package app.googlefit.presenter;

import app.base3.LifecycleScopeHolder;
import app.connections.presenter.ConnectionsPresenter;
import app.fit.signin.GoogleFitActivityInteractor;
import app.fit.signin.GoogleFitConnector;
import ui.dialog.DialogFactory;

public final class GoogleFitScreen extends LifecycleScopeHolder {
    public GoogleFitActivityInteractor googleFitActivityInteractor;
    public GoogleFitConnector googleFitConnector;
    public ConnectionsPresenter.ConnectionsView view;
    public DialogFactory dialogFactory;

    public GoogleFitScreen() {
        super();
    }

    /**
     * Created eagerly, so subscriptions can be added before any injection has happened.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
}
