/*
 * Holds the collaborators of the client account screen and declares the view interface they drive.
 * Nothing in the class assigns the public fields, and the listeners and handlers in this package
 * read them directly. view, networkDetector and syncWorkerManager are checked at the point of use
 * and throw a NullPointerException while unset.
 */
package app.coach.client.account.presenter;

import app.base3.LifecycleScopeHolder;
import app.club.mapper.ClubFeatureFlags;
import app.coach.data.SelectedElriTecQuery;
import app.sync4.SyncBus;
import velrato.android.common.domain.api.user.requester.UserRepository;
import app.coach.client.account.domain.ElriTecUnsubscribeInteractor;
import app.common.di.ResourceResolver;
import app.sync.worker.SyncTaskScheduler;

import o1.v.c.Intrinsics;

public final class ClientInfoPresenter extends LifecycleScopeHolder {
    public ClubFeatureFlags clubFeatures;
    public SelectedElriTecQuery model;
    public ResourceResolver resourceRetriever;
    public ClientInfoView view;
    public app.network.NetworkDetector networkDetector;
    public SyncBus syncBus;
    public SyncTaskScheduler syncWorkerManager;
    public ElriTecUnsubscribeInteractor elriTecUnsubscribeInteractor;
    public UserRepository userRepository;
    /**
     * disposables is the only field given a value here, a CompositeSubscription that groups RxJava
     * subscriptions.
     */
    public final rx.subscriptions.CompositeSubscription disposables = new rx.subscriptions.CompositeSubscription();
    public memberpermissions.mapping.MemberPermissionsRepository memberPermissionsRepository;
    public app.deeplink.Navigator navigator;
    public app.tabtip.TabTipPrefsInteractor tabTipPrefsInteractor;
    public app.analytics.AnalyticsTracker analytics;

    /**
     * The handler classes reach the view through this accessor, which returns it or throws a
     * NullPointerException when it is unset.
     */
    public static final ClientInfoView access$getView(ClientInfoPresenter clientInfoPresenter) {
        ClientInfoView clientInfoView = clientInfoPresenter.view;
        if (clientInfoView == null) {
            Intrinsics.m("view");
            throw null;
        }
        return clientInfoView;
    }

    /**
     * Within this package, the sync handlers call showLoading, ClientInfoRefreshAction calls
     * showContent, SuccessHandler calls hideLoading then finish, ErrorHandler picks a financial or
     * generic error, and RetryClickHandler picks the online or offline state.
     */
    public interface ClientInfoView {
        void finish();

        void hideLoading();

        void hideSyncProgress();

        void showContent();

        void showErrorMessage(String str);

        void showFinancialError();

        void showGenericError();

        void showLoading();

        void showOfflineState();

        void showOnlineState();

        void showSyncProgress();

        void showUnsubscribeCard();
    }
}
