/*
 * Runs after the user merge and passes the merge result through unchanged. Before that, it updates
 * analytics user properties and starts a remote config fetch whose completion
 * RemoteConfigFetchListener handles on the main thread.
 */
package sync.task.user;

import rx.functions.Func1;

import app.analytics.AnalyticsTracker;
import app.remoteconfig.RemoteConfigHelper;
import app.remoteconfig.RemoteConfigFetchListener;
import app.prefs.UserPreferences;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public final class FetchRemoteConfig<T, R> implements Func1 {
    public final UserSyncTask.SyncUser syncUser;

    @Override
    public Object call(Object o) {
        Integer number = (Integer) o;
        // Both helpers come from the outer task; an unset one throws before any fetch starts.
        AnalyticsTracker firebaseAnalyticsInteractor = syncUser.getSyncTask().firebaseAnalyticsInteractor;
        if (firebaseAnalyticsInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalyticsInteractor");
            throw null;
        }
        firebaseAnalyticsInteractor.setUserProperties();
        RemoteConfigHelper firebaseRemoteConfigInteractor = syncUser.getSyncTask().firebaseRemoteConfigInteractor;
        if (firebaseRemoteConfigInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseRemoteConfigInteractor");
            throw null;
        }
        // Twelve hours is 43200 seconds; developer mode uses 120 seconds instead.
        long twelveHoursInSeconds = TimeUnit.HOURS.toSeconds(12L);
        // Remote config refreshes more often when developer mode is enabled
        long cacheExpirationSeconds = UserPreferences.devMode ? 120L : twelveHoursInSeconds;
        Task<Void> fetchTask = firebaseRemoteConfigInteractor.remoteConfig.fetch(cacheExpirationSeconds);
        RemoteConfigFetchListener listener = new RemoteConfigFetchListener<>(firebaseRemoteConfigInteractor);
        // The fetch is asynchronous and this map does not wait for it, so the sync can finish
        // before the listener runs.
        fetchTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
        // Returning the input keeps the merge result as the value the user sync reports.
        return number;
    }

    public FetchRemoteConfig(UserSyncTask.SyncUser syncUser) {
        this.syncUser = syncUser;
    }
}
