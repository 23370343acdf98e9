/*
 * Holds the state that the club-selection handlers share: the view they update, an isLoading flag
 * that blocks a second club switch while one is running, the services they call, and a composite
 * subscription that collects their Rx work. Only subscriptions is created here; the other
 * references start null and must be assigned before a handler uses them.
 */
package app.coach.clients.presenter;

import java.util.List;

import app.club.cache.ClubCacheStore;
import app.club.cache.ClubEntity;
import app.userprofile.UserProfileManager;
import app.coach.sync.ClubSwitchCoordinator;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.network.NetworkDetector;

import rx.subscriptions.CompositeSubscription;

/**
 * Presenter for the selection of the coach's clubs
 */
public final class CoachClientsPresenter extends LifecycleScopeActivity {
    public CoachClientsView view;
    public boolean isLoading;
    public UserProfileManager userDetails;
    public ClubCacheStore retrieveInteractor;
    public ClubSwitchCoordinator switchClubUseCase;
    public NetworkDetector networkDetector;
    public AnalyticsTracker analyticsInteractor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * View interface for what the presenter shows on the screen.
     */
    public interface CoachClientsView {

        void showClients(List<ClubEntity> clients);

        void showLoading();

        void hideLoading();

        void showLoadError();

        void showSwitching();

        void showNoNetwork();
    }
}
