/*
 * Handles a tapped club by starting a club and coach data sync for that club's id through the
 * clients presenter. With no network it only shows the no-network message. With a network it runs
 * at most one switch at a time, guarded by the presenter's isLoading flag. The result goes to
 * ShowLoadingAction and a failure goes to LoadErrorAction, which clears the flag. The subscription
 * is added to the presenter's composite, where it is held with the presenter's other Rx work.
 */
package app.coach.clients.view;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import app.coach.clients.presenter.CoachClientsPresenter;
import app.coach.clients.presenter.LoadErrorAction;
import app.coach.clients.presenter.ShowLoadingAction;
import app.club.cache.ClubEntity;
import app.coach.sync.ClubSwitchCoordinator;
import app.network.NetworkDetector;
import app.core.view.ViewUtils;

import club.alravo.view.ClubSwitcherAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Listener that is invoked when the user selects a club.
 * <p>
 * Triggers syncing the club and coach data.
 */
public final class ClientSelectionListener implements ClubSwitcherAdapter.OnClubClickListener {

    public ClientSelectionListener(CoachClubSwitcherActivity presenter) {
        this.presenter = presenter;
    }

    public final void onClubClick(@NotNull ClubEntity item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        CoachClientsPresenter clientsPresenter = presenter.presenter;
        if (clientsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        }

        Intrinsics.checkParameterIsNotNull(item, "item");
        NetworkDetector networkDetector = clientsPresenter.networkDetector;
        if (networkDetector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
        }

        if (networkDetector.isConnected()) {
            // A tap made while a switch is already running is ignored without any message, so
            // repeated taps never start parallel syncs.
            if (!clientsPresenter.isLoading) {
                // The flag is set before subscribing, so a tap that arrives while the sync is
                // starting is already blocked.
                clientsPresenter.isLoading = true;
                CoachClientsPresenter.CoachClientsView view = clientsPresenter.view;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("view");
                }

                view.showSwitching();
                ClubSwitchCoordinator switchClubCoach = clientsPresenter.switchClubUseCase;
                if (switchClubCoach == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("switchClubCoach");
                }

                CompositeSubscription subscriptions = clientsPresenter.subscriptions;
                Subscription subscription = ViewUtils.asObservable(switchClubCoach.syncClubAndCoachData(item.clubId))
                        .subscribe(new ShowLoadingAction<>(clientsPresenter), new LoadErrorAction<>(clientsPresenter));

                subscriptions.add(subscription);
            }
        } else {
            CoachClientsPresenter.CoachClientsView view = clientsPresenter.view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
            }

            view.showNoNetwork();
        }
    }

    /**
     * The switcher activity, read on each tap for its current clients presenter.
     */
    public final CoachClubSwitcherActivity presenter;
}
