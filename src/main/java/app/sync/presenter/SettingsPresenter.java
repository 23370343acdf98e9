/*
 * Presenter for the sync settings screen, showing network availability and either the last API
 * error or the last sync time. startPolling shows the status once and, if the last sync was under
 * a minute ago, shows it again each second for 60 ticks while isSyncing is false.
 * WorkInfoListener, SyncWorkerCallback and ResyncAction set isSyncing and call updateNetworkState
 * and startPolling. The view and networkDetector must be set before these run.
 */
package app.sync.presenter;

import app.deeplink.Navigator;
import android.text.format.DateUtils;

import app.base2.BaseApplication;
import app.analytics.AnalyticsTracker;
import app.auth.AuthProvider;
import app.network.NetworkDetector;
import app.prefs.UserPreferences;
import app.db.clubgoal.LastSyncPrefs;
import app.sync4.SyncType;
import app.sync.worker.SyncTaskScheduler;
import app.core.view.ViewUtils;
import app.base3.LifecycleScopeActivity;

import rx.Subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public final class SettingsPresenter extends LifecycleScopeActivity {

    public Navigator navigator;
    public AuthProvider sessionHandler;
    public SyncTaskScheduler syncStatusRepository;
    public AnalyticsTracker analyticsInteractor;
    public NetworkDetector networkDetector;
    public View view;
    /**
     * Holds the polling subscription set by the latest startPolling call that starts polling.
     */
    public Subscription syncSubscription;
    /**
     * Set while a sync worker runs; poll ticks leave the status alone while it is true.
     */
    public boolean isSyncing;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public final void startPolling() {
        long lastSync = LastSyncPrefs.getLastSync(SyncType.SYNC).getMillis();
        // Milliseconds since the last recorded sync; a sync 20 seconds ago gives about 20000,
        // under the 60000 limit, so polling starts.
        long timeSinceLast = System.currentTimeMillis() - lastSync;
        showSyncStatus();
        // After a recent sync, refresh the status every second for one minute.
        if (timeSinceLast < (long) 60000) {
            // The first tick comes after one second and take(60) stops after sixty, so refreshing
            // lasts about a minute.
            Observable<Long> interval = Observable.interval(1L, 1L, TimeUnit.SECONDS, Schedulers.io()).take(60);
            Intrinsics.checkNotNullExpressionValue(interval, "Observable.interval(1, T…                .take(60)");
            Observable scheduledObservable = ViewUtils.applySchedulers(interval);
            this.syncSubscription = ViewUtils.subscribe(scheduledObservable, new kotlin.jvm.functions.Function1<Object, Unit>() {
                public Unit invoke(Object tick) {
                    // Ticks while isSyncing is true leave the view unchanged.
                    if (!isSyncing) {
                        showSyncStatus();
                    }
                    return Unit.INSTANCE;
                }
            });
        }

    }

    public final void updateNetworkState() {
        NetworkDetector detector = this.networkDetector;
        View currentView;
        if (detector != null) {
            // Connected shows the content, otherwise the no-network state; an unset detector or
            // view throws.
            if (detector.isConnected()) {
                currentView = this.view;
                if (currentView != null) {
                    currentView.showContent();
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }

            currentView = this.view;
            if (currentView != null) {
                currentView.showNoNetwork();
                return;
            }

            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        Intrinsics.throwUninitializedPropertyAccessException("networkDetector");
        throw null;
    }

    public final void showSyncStatus() {
        // A stored API error takes priority over the last sync time; a null or empty string counts
        // as no error.
        String apiErrorMessage = BaseApplication.appPrefs.prefs.getString("latest_api_error", null);
        View currentView;
        if (!(apiErrorMessage == null || apiErrorMessage.length() == 0)) {
            UserPreferences prefs = BaseApplication.appPrefs;
            Intrinsics.checkNotNullExpressionValue(prefs, "BaseApplication.appPrefs");
            // API errors are not shown for test account clubs.
            if (!prefs.hasTestAccountClub()) {
                currentView = this.view;
                if (currentView != null) {
                    Intrinsics.checkNotNullExpressionValue(apiErrorMessage, "apiErrorMessage");
                    currentView.showApiError(apiErrorMessage);
                    return;
                }

                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }

        currentView = this.view;
        if (currentView != null) {
            long lastSyncTime = LastSyncPrefs.getLastSync(SyncType.SYNC).getMillis();
            CharSequence relativeTime;
            // A last sync of 0 or less means none is recorded and shows "-"; otherwise the time is
            // given relative to now in abbreviated form.
            if (lastSyncTime > 0L) {
                relativeTime = DateUtils.getRelativeTimeSpanString(lastSyncTime, System.currentTimeMillis(), 0L, DateUtils.FORMAT_ABBREV_ALL);
                Intrinsics.checkNotNullExpressionValue(relativeTime, "DateUtils.getRelativeTim\u2026_ABBREV_ALL\n            )");
            } else {
                relativeTime = "-";
            }
            currentView.showLastSyncTime(relativeTime);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
    }

    /**
     * Operations the presenter and its callbacks call on the screen, such as finish and
     * clearPending from ExitClickHandler.
     */
    public interface View {

        void showNoNetwork();

        void showContent();

        void showApiError(String message);

        void showSyncing();

        void showLastSyncTime(CharSequence lastSyncTime);

        void finish();

        void clearPending();

        void hideSyncing();
    }
}
