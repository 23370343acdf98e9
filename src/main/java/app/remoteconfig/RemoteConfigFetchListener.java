/*
 * Handles the result of a remote config fetch. On success it activates the fetched values and logs
 * breadcrumbs, one of them holding the show_my_plan_tip result read through the helper. On failure
 * it logs the exception message.
 */
package app.remoteconfig;

import app.account.data.CursorUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class RemoteConfigFetchListener<TResult> implements OnCompleteListener<Void> {
    public final RemoteConfigHelper remoteConfig;

    @Override
    public final void onComplete(Task<Void> task) {
        if (task.isSuccessful()) {
            remoteConfig.remoteConfig.activate();
            CursorUtils.logBreadcrumb("REMOTE CONFIG : Fetch and activate succeeded");
            StringBuilder logString = new StringBuilder();
            logString.append("REMOTE CONFIG : Firebase A/B test experiment ");
            // isShowMyPlanTipEnabled is true only when the flag reads exactly 1.
            logString.append("| User got show_my_plan_tip: " + remoteConfig.isShowMyPlanTipEnabled());
            CursorUtils.logBreadcrumb(logString.toString());
        } else {
            StringBuilder builder = new StringBuilder("REMOTE CONFIG : Fetch failed | ");
            Exception exception = task.getException();
            // A task that fails without an exception appends the text null to the log line.
            CursorUtils.logError(builder.append(exception != null ? exception.getMessage() : null).toString());
        }
    }

    public RemoteConfigFetchListener(RemoteConfigHelper remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

}
