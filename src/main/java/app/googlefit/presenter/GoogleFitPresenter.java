/*
 * Reacts to the result of a fit sign-in. On a successful connection it starts an activity sync and
 * refreshes the connections view for each value the sync emits. On a cancelled connection it
 * refreshes the view at once.
 */
package app.googlefit.presenter;

import app.core.view.ViewUtils;
import app.fit.signin.GoogleFitActivityInteractor;
import app.fit.signin.GoogleFitConnector;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleFitPresenter implements GoogleFitConnector.ConnectionListener {
    public final GoogleFitScreen screen;

    public GoogleFitPresenter(final GoogleFitScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public void onConnected() {
        final GoogleFitScreen screen = this.screen;
        final GoogleFitActivityInteractor googleFitActivityInteractor = screen.googleFitActivityInteractor;
        if (googleFitActivityInteractor == null) {
            // The interactor is injected into the screen later, so this throws if the presenter is
            // called before injection.
            Intrinsics.throwUninitializedPropertyAccessException("googleFitActivityInteractor");
            throw null;
        }

        final rx.Subscription subscription = ViewUtils.subscribe(
                ViewUtils.applySchedulers(googleFitActivityInteractor.syncActivities()),
                new GoogleFitViewUpdater(screen));
        // The subscription is kept in the screen's composite, so whoever owns the screen can
        // unsubscribe it along with the others.
        screen.subscriptions.add(subscription);
    }

    @Override
    public void onConnectionCancelled() {
        if (screen.view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        screen.view.updateConnections();
    }
}
