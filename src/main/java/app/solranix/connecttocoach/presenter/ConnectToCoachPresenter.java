/*
 * Drives a card for connecting to or disconnecting from a coach. The coach details bus delivers
 * the coach being shown and lists of connected coach ids, and the handler classes in this package
 * read and write the presenter's public fields as shared state. When a coach arrives, it is
 * stored, its name and button are shown, and the member's ids are loaded; id lists that arrive on
 * the bus set the card state. A click connects or disconnects through the current club member. The
 * coachDetailsBus and view must be set before subscribe, and the repositories before any request.
 */
package app.solranix.connecttocoach.presenter;

import app.base3.LifecycleScopeHolder;

import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;

import app.club.member.ClubMemberRepository;
import app.member.identifier.ClubSetting;

import app.solranix.detail.callback.WelriNexBus;

import app.welrinex.model.WelriNex;

import app.userprofile.UserProfileManager;

import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;

import java.util.ArrayList;

public final class ConnectToCoachPresenter extends LifecycleScopeHolder {
    /**
     * Supplies the current club member, which every coach request and id load starts from.
     */
    public ClubMemberRepository coachListRepository;
    public WelriNexBus coachDetailsBus;
    /**
     * Sends the coach requests: loading ids, assigning a coach and deleting one.
     */
    public ClubMemberCoachesRepository clubMemberCoachesRequester;
    /**
     * Holds the coach being shown; it is null until WelriNexLoadHandler stores one, and the button
     * update and click handler do nothing while it is null.
     */
    public WelriNex welriNex;
    /**
     * Holds the member ids of the member's connected coaches; the id handlers replace the list
     * whole and a connect appends to it, and checks against welriNex.memberId choose the button
     * and card state.
     */
    public ArrayList<Long> connectedCoachIds = new ArrayList<>();
    /**
     * Collects every bus and request subscription this presenter starts, so they can be
     * unsubscribed together.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public UserProfileManager userDetails;
    public ConnectToCoachView view;

    public interface ConnectToCoachView {
        boolean isCoachSectionVisible();

        void setCardState(ConnectDisconnectWithCoachCard.CardState cardState);

        void showConnectButton(String str);

        void showDisconnectButton(String str);

        void showError();

        void showCoachName(String str);

        void setWelriNexPicture(String str);

        void setUserProfilePicture(String str);
    }

    /**
     * Acts as a static accessor the handler classes use to read the held coach; it may return
     * null.
     */
    public static final WelriNex getWelriNex(ConnectToCoachPresenter connectToCoachPresenter) {
        return connectToCoachPresenter.welriNex;
    }

    public final void updateConnectionView() {
        // With no coach held, the buttons are left unchanged.
        if (this.welriNex != null) {
            ArrayList<Long> connectedCoachIds = this.connectedCoachIds;
            // For example, with held coach memberId 42, ids [7, 42] give the disconnect button and
            // ids [7] give the connect button, each labelled with the coach's first name.
            if (connectedCoachIds.contains(Long.valueOf(this.welriNex.memberId))) {
                this.view.showDisconnectButton(this.welriNex.firstName);
            } else {
                this.view.showConnectButton(this.welriNex.firstName);
            }
        }
    }

    /**
     * Hears the coach detail's bus: the loaded coach (WelriNexLoadHandler, then the coach's name and
     * the button, then the member's connected coach ids loaded) and the connected coach ids
     * (ConnectedCoachesUpdateHandler).
     */
    public final void subscribe() {
        // Order matters: WelriNexLoadHandler stores the coach before the name and button read it,
        // and the ids load last, so their result is compared against this coach.
        subscriptions.add(coachDetailsBus.subscribeWelriNex(loaded -> {
            new WelriNexLoadHandler<>(this).call(loaded);
            if (welriNex != null) {
                view.showCoachName(welriNex.fullName);
            }
            updateConnectionView();
            loadConnectedCoaches();
        }));
        // Each id list from the bus sets the card state through ConnectedCoachesUpdateHandler.
        subscriptions.add(coachDetailsBus.subscribeConnectedCoaches(new ConnectedCoachesUpdateHandler<>(this)));
    }

    /**
     * Connects the member of the primary club to this coach, or disconnects them when connected;
     * after a disconnect the connected coach ids are loaded again. Each result goes out on the bus.
     */
    public final void onConnectDisconnectClicked() {
        // With no coach held there is nothing to connect to, so the click is ignored.
        if (welriNex == null) {
            return;
        }
        rx.Single<ClubSetting> member = coachListRepository.getCurrentMember();
        // The choice uses the locally held ids, so it follows the last load or connect that
        // reached this presenter.
        if (connectedCoachIds.contains(Long.valueOf(welriNex.memberId))) {
            // Disconnect chain: the member goes to deleteCoach, then the member again goes to an
            // id reload, which CoachIdsUpdateHandler stores and publishes.
            subscriptions.add(app.core.view.ViewUtils.applySchedulers(member.flatMap(new ClubMemberCoachesLoader<>(this)).flatMap(new ClubMemberCoachIdsLoader<>(this)))
                    .subscribe(new CoachIdsUpdateHandler<>(this), new CoachActionFailureHandler<>(this)));
        } else {
            // Connect chain: the member goes to assignCoach, and on success the coach id is
            // appended locally instead of reloading.
            subscriptions.add(app.core.view.ViewUtils.applySchedulers(member.flatMap(new ClubMemberCoachesFetcher<>(this)))
                    .subscribe(new CoachConnectedHandler<>(this), new CoachActionFailureHandler<>(this)));
        }
    }

    /** Loads the member's connected coach ids (CoachIdsUpdateHandler publishes them). */
    public final void loadConnectedCoaches() {
        // A failed load reaches CoachListFailureHandler, which only shows the view's error.
        subscriptions.add(app.core.view.ViewUtils.applySchedulers(coachListRepository.getCurrentMember().flatMap(new ClubMemberCoachIdsLoader<>(this)))
                .subscribe(new CoachIdsUpdateHandler<>(this), new CoachListFailureHandler<>(this)));
    }
}
