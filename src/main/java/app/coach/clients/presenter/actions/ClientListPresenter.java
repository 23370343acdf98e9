/*
 * Drives the coach's client list screen: loadData fetches the coach membership, then subscribes to
 * the club's client count and to the first page of clients from ClientListModel. Each count result
 * is stored in clientCount and decides which banners, buttons, list and limit messages
 * ClientListView shows, based on freemium coaching, the membership tier and the CREATE_MEMBER
 * permission. clientCount and coachMembership are shared with the limit checks that gate adding a
 * client, so loadData has to run before those checks. Other methods handle contact import, opening
 * or unsubscribing a client and screen tracking, and each Rx subscription made here goes into one
 * composite.
 */
package app.coach.clients.presenter.actions;

import app.deeplink.Navigator;
import android.content.Intent;
import android.provider.ContactsContract;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.SubscriptionPlan;
import app.contacts.ContactsHelper;
import app.coach.client.ElriTecState;
import app.elritec.mapper.Member;
import app.core.view.ViewUtils;
import app.group.action.MemberAction;
import app.progress.model.PermissionRequester;
import app.progress.model.PermissionResult;
import app.sync.worker.SyncTaskScheduler;
import app.userprofile.UserProfileManager;
import memberpermissions.mapping.MemberPermissionsRepository;
import coach.clients.model.ClientListModel;
import coach.membership.interactor.CoachMembershipInteractor;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ClientListPresenter extends LifecycleScopeActivity {

    public ClientListModel model;

    public ClubFeatureFlags clubFeatures;
    public SyncTaskScheduler syncWorkerManager;
    public UserProfileManager userDetails;

    public CoachMembershipInteractor coachMembershipInteractor;
    public MemberPermissionsRepository memberPermissionsRepository;
    public PermissionRequester permissionRequester;
    public ContactsHelper contactsInteractor;

    public ClientListView            view;
    /**
     * Set only by loadData; the count handler and the limit checks read its tier and clientLimit,
     * so they depend on loadData having run first.
     */
    public SubscriptionPlan coachMembership;

    /**
     * Last value delivered by countClients; it stays 0 until the first count arrives, so limit
     * checks before that see an empty club.
     */
    public int clientCount;

    public Navigator navigator;

    /**
     * Returns the injected navigator, or throws Kotlin's UninitializedPropertyAccessException
     * naming "navigator" when it was never set; the throw after that call is never reached.
     */
    public final Navigator getNavigator() {

        Navigator navigator = this.navigator;

        if (navigator != null) {
            return navigator;
        }

        Intrinsics.throwUninitializedPropertyAccessException("navigator");
        throw null;
    }

    /**
     * Every subscription the presenter starts is added here so they can all be cancelled together.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public AnalyticsTracker       analyticsInteractor;

    public final void subscribeToClientCount() {

        rx.Single observable = model.countClients();

        kotlin.jvm.functions.Function1 handler = new kotlin.jvm.functions.Function1() {

            @Override
            public Object invoke(Object p1) {

                // The count arrives boxed through the generic invoke; this unboxes it and calls
                // the int overload.
                invoke(((Number) p1).intValue());
                return kotlin.Unit.INSTANCE;
            }

            public void invoke(int clientCount) {

                // Stored before any check so isClientLimitExceeded and the tests below read the
                // new count.
                ClientListPresenter.this.clientCount = clientCount;

                view.showClientCount(clientCount);

                // Only freemium coaching clubs get a limit message; with clientLimit 5, a count of
                // 6 shows showMembershipLimit(5) while 5 or fewer shows showUpgradeRequired.
                if (clubFeatures.isFreemiumCoaching()) {

                    if (isClientLimitExceeded()) {

                        view.showMembershipLimit(coachMembership.clientLimit);
                    } else {
                        view.showUpgradeRequired();
                    }
                }

                // The free-membership banner needs all three: a freemium club, the FREE tier and
                // at least one client; in every other case the add-client button is hidden
                // instead.
                boolean isInMemberLimit = false;
                    if (clubFeatures.isFreemiumCoaching()) {

                    if (coachMembership.getTier() == SubscriptionPlan.Tier.FREE) {

                        if (ClientListPresenter.this.clientCount > 0) {
                            isInMemberLimit = true;
                        }
                    }
                }

                if (isInMemberLimit) {
                    view.showFreeMembershipBanner();
                } else {
                    view.hideAddClientButton();
                }

                // The four branches below cover permission with clients, permission without
                // clients, clients without permission, and neither.
                boolean hasPermission = memberPermissionsRepository.hasPermission(MemberAction.CREATE_MEMBER);

                if (hasPermission && ClientListPresenter.this.clientCount > 0) {
                    view.showAddClientFab();
                    view.hideContactsButton();
                    view.hideNetworkError();
                    view.showSearchField();
                    view.showClientsList();
                } else if (hasPermission) {
                    view.hideClientLimitWarning();
                    view.hideContactsButton();
                    view.showClientLimitWarning();
                    view.showImportContacts();
                } else if (ClientListPresenter.this.clientCount > 0) {
                    view.hideClientLimitWarning();
                    view.showAddClientFab();
                    view.showAddClientButton();
                    view.showAddClientOptions();
                    view.showClientsList();
                } else {
                    view.hideClientLimitWarning();
                    view.showAddClientFab();
                    view.hideContactsButton();
                    view.showAddClientOptions();
                    view.showClientsList();
                }
            }

        };

        rx.Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(observable), handler);

        subscriptions.add(subscription);
    }

    /**
     * Strictly above the limit: with clientLimit 5, a count of 5 is not exceeded here, though
     * checkClientLimit already blocks at 5.
     */
    public final boolean isClientLimitExceeded() {

        return clientCount > coachMembership.clientLimit;
    }

    /**
     * Runs function only when another client may be added; in a freemium club with clientCount 5
     * and clientLimit 5 it shows the upgrade prompt for the DIAMOND tier or the upgrade dialog for
     * other tiers and skips function. Outside freemium clubs function always runs.
     */
    public final void checkClientLimit(kotlin.jvm.functions.Function0<kotlin.Unit> function) {

        boolean isClubWithFreemiumCoaching = clubFeatures.isFreemiumCoaching();

        boolean isClientLimitExceeded = false;

        if (isClubWithFreemiumCoaching) {

            isClientLimitExceeded = clientCount >= coachMembership.clientLimit;
        }

        if (isClientLimitExceeded) {

            if (coachMembership.getTier() == SubscriptionPlan.Tier.DIAMOND) {
                view.showUpgradePrompt();
            } else {
                view.showUpgradeDialog();
            }
        } else if (clubFeatures.isFreemiumCoaching() && this.clientCount >= coachMembership.clientLimit) {
            view.showUpgradePrompt();
        } else {
            function.invoke();
        }
    }

    /**
     * Asks for READ_CONTACTS; when every requested permission is granted it opens the contact
     * picker for a result with request code 13, otherwise it opens the coach signup screen.
     */
    public final void requestContactsPermission() {

        String specifiedPermission = "android.permission.READ_CONTACTS";

        final rx.functions.Action1 action1 = new rx.functions.Action1() {

            @Override
            public final void call(Object object) {

                PermissionResult it = (PermissionResult) object;

                if (it.allGranted()) {

                    Navigator activityNavigator = getNavigator();
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    activityNavigator.startActivityForResultAnimated(intent, 13, null);
                } else {
                    Navigator.openCoachSignup$default(getNavigator(), null, 1);
                }
            }
        };

        permissionRequester.requestPermission(specifiedPermission, action1);
    }

    /**
     * Logs the client list screen only while the view reports itself visible.
     */
    public void trackScreenView() {

        if (view.isVisible()) {
            analyticsInteractor.trackScreen(AnalyticsScreen.COACH_HOME_CLIENT_LIST);
        }
    }

    /**
     * Shows the clear button when a query exists; nothing here hides it once the query is emptied.
     */
    public final void updateSearchClear() {

        if (model.hasSearchQuery()) {
            view.showSearchClearButton();
        }
    }

    /**
     * Membership is fetched first because the count handler reads its tier and clientLimit; the
     * first page of results then goes to ClientListLoadedAction.
     */
    public final void loadData() {

        coachMembership = this.coachMembershipInteractor.getMembership();

        subscribeToClientCount();

        // Page 1 holds at most 100 clients, ranked by search relevance when a query is set.
        rx.Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(model.loadPage(1)), new ClientListLoadedAction(this));

        subscriptions.add(subscription);
    }

    /**
     * Stores the saved client as the selected one, then opens its detail screen through the
     * navigator field.
     */
    public final void onClientSaved(Member clientRecord) {

        model.dataMapper.saveSelectedElriTec(clientRecord);

        Navigator
                .openElriTecDetail$default(navigator, false, false, 2);
    }

    /**
     * At or above the limit in a freemium club, the same test checkClientLimit applies.
     */
    public final boolean isClientLimitReached() {
        return clubFeatures.isFreemiumCoaching() && clientCount >= coachMembership.clientLimit;
    }

    /**
     * Stores the client as the selected one, then opens the client's detail screen.
     */
    public final void openClient(Member elriTec) {
        model.dataMapper.saveSelectedElriTec(elriTec);
        getNavigator().openElriTecDetail(false, false);
    }

    public app.coach.client.account.domain.ElriTecUnsubscribeInteractor elriTecUnsubscribeInteractor;

    /**
     * Unsubscribes the client from the coach, then loads the client count and the list again.
     */
    public final void unsubscribe(Member elriTec) {
        // The interactor's result is not inspected; once it emits, membership, count and page 1
        // are all loaded again.
        subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(elriTecUnsubscribeInteractor.unsubscribe(elriTec)), deleted -> {
            loadData();
            return kotlin.Unit.INSTANCE;
        }));
    }

    /**
     * Reads the picked contact off the main thread, then opens the add-client form filled with it.
     */
    public final void importContact(android.net.Uri contactUri) {
        // Single.create defers the contact read until subscription, so it runs on whichever
        // scheduler applySchedulers sets.
        rx.Single<ContactsHelper.ContactDetails> single = rx.Single.create(new app.contacts.ContactImporter(contactsInteractor, contactUri));
        subscriptions.add(ViewUtils.subscribe(ViewUtils.applySchedulers(single), new ClientSelectedAction(this)));
    }

    /**
     * Screen operations the presenter calls; the presenter decides what is shown and the view only
     * renders it.
     */
    public interface ClientListView {

        boolean isVisible();

        void hideClientsList();

        void hideProgressBar();

        void showProgressBar();

        void openClientDetails(Member elriTec, int position);

        void showAddClientButton();

        /**
         * Receives the club-wide total from countClients, not the number of search results.
         */
        void showClientCount(int totalClientCount);

        void showSearchResults(List<ElriTecState> clientStates);

        void showEmptyState();

        void hideSearchResults();

        void showNetworkError();

        void showUpgradeRequired();

        void showNoClients();

        void showUpgradeDialog();

        void showSearchField();

        void hideAddClientButton();

        void hideSearchBar();

        void showMembershipLimit(int clientLimit);

        void showSearchClearButton();

        void hideContactsButton();

        void hideNoClients();

        void hideNetworkError();

        void showClientLimitWarning();

        void showRemoveDialog();

        void showAddClientFab();

        void showClientsList();

        void showAddClientOptions();

        void showLoading();

        void hideLoading();

        void showUpgradePrompt();

        boolean isSearchActive();

        void hideClientLimitWarning();

        void showFreeMembershipBanner();

        void showClients(List<ElriTecState> clientStates);

        void hideSearchField();

        void showImportContacts();
    }
}
