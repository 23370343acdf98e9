/*
 * Holds what the club switcher's callbacks reach into: the view, navigation, sync scheduling, the
 * club cache and the loader that performs switches. Callbacks in this package read these public
 * fields directly, so each one they use must be set before a click or a load result arrives.
 */
package club.alravo.presenter;

import app.deeplink.Navigator;
import rx.subscriptions.CompositeSubscription;

import app.analytics.AnalyticsTracker;
import app.club.mapper.ClubFeatureFlags;
import app.club.load.ClubLoader;
import app.sync.worker.SyncTaskScheduler;
import app.base3.LifecycleScopeActivity;
import app.club.cache.ClubCacheStore;
import app.club.cache.ClubEntity;

import java.util.List;

public final class ClubSwitcherPresenter extends LifecycleScopeActivity {

    public ClubSwitcherView view;
    public Navigator navigator;
    public SyncTaskScheduler syncWorkerManager;
    public AnalyticsTracker analyticsTracker;
    public ClubFeatureFlags clubStorage;

    public ClubCacheStore clubs;
    public ClubLoader switchClub;

    /**
     * Switch requests started by the click listener are added here so they are tracked together.
     */
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public interface ClubSwitcherView {
        void showClubs(List<ClubEntity> clubs);

        void showLoading();

        void hideLoading();
    }
}
