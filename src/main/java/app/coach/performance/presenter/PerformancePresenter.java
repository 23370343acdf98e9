/*
 * Presents the coach performance screen by reacting to sync events and deciding when to show a tab
 * tip. Its dependency fields and its view are assigned from outside after construction. The view
 * must be set before showTabTipIfNeeded or any sync handler runs, since they use it.
 * subscribeToSyncBus adds three sync bus handlers to one shared subscription set. Each handler
 * stops the refresh spinner, and the sync-state handler also refreshes the cards and rechecks the
 * tip once a sync finishes.
 */
package app.coach.performance.presenter;

import app.base2.BaseApplication;
import app.base3.LifecycleScopeHolder;
import app.coach.activation.presenter.ElriTecSyncListener;
import app.club.mapper.ClubFeatureFlags;
import app.userprofile.UserProfileManager;
import app.sync4.SyncBus;
import app.sync.worker.SyncTaskScheduler;
import app.tabtip.TabTipPrefsInteractor;

import kotlin.jvm.internal.Intrinsics;

public final class PerformancePresenter extends LifecycleScopeHolder {

    public ClubFeatureFlags clubFeatures;
    public SyncBus syncBus;
    public UserProfileManager userDetails;
    public TabTipPrefsInteractor tabTipPrefsInteractor;
    public SyncTaskScheduler syncWorkerManager;
    public PerformanceView view;

    /**
     * Holds the sync bus handlers. Callers clear it before subscribing again, because each
     * subscribeToSyncBus call adds three more handlers and every event would otherwise be handled
     * twice.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public final PerformanceView getView() {
        PerformanceView performanceView = this.view;
        if (performanceView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        return performanceView;
    }

    public final void showTabTipIfNeeded() {
        // The preference defaults to true, so the tip keeps showing until a dismissal stores false
        // under this key; a selected client is also required.
        boolean tabTipIsEnabled = BaseApplication.appPrefs.prefs.getBoolean("coach.tab_tip_coach_performance_enabled", true);
        if (userDetails.hasSelectedElriTec() && tabTipIsEnabled) {
            view.showTabTip();
        }
    }

    public final void subscribeToSyncBus() {
        subscriptions.add(syncBus.subscribe(SyncBus.progressSubject, new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                getView().stopRefreshing();
            }
        }));

        subscriptions.add(syncBus.subscribe(SyncBus.errorSubject, new rx.functions.Action1() {
            @Override
            public void call(Object o) {
                getView().stopRefreshing();
            }
        }));

        subscriptions.add(syncBus.subscribe(SyncBus.syncStateSubject, new ElriTecSyncListener() {
            @Override public void onSyncFinished() {
                getView().stopRefreshing();
                getView().refreshCards();
                showTabTipIfNeeded();
            }
        }));
    }

    public interface PerformanceView {
        void hideHistoryCard();

        void hideProgressCards();

        void stopRefreshing();

        void showTabTip();

        void refreshCards();

        void hideActivateCoachCard();
    }
}
