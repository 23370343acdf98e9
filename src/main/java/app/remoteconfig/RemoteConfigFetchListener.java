package app.remoteconfig;

import app.account.data.CursorUtils;

import p0.i.a.e.u.c;
import p0.i.a.e.u.g_2;

public final class RemoteConfigFetchListener<TResult> implements c<Void> {
    public final RemoteConfigHelper remoteConfig;

    @Override
    public final void a(g_2<Void> task) {
        // Only a successful fetch reads and logs the flag. A failure logs the exception message,
        // or "null" when there is none.
        if (task.k()) {
            remoteConfig.remoteConfig.a();
            CursorUtils.logBreadcrumb("REMOTE CONFIG : Fetch and activate succeeded");
            StringBuilder logString = new StringBuilder();
            logString.append("REMOTE CONFIG : Firebase A/B test experiment ");
            logString.append("| User got show_my_plan_tip: " + remoteConfig.isShowMyPlanTipEnabled());
            CursorUtils.logBreadcrumb(logString.toString());
        } else {
            StringBuilder builder = new StringBuilder("REMOTE CONFIG : Fetch failed | ");
            Exception exception = task.g();
            CursorUtils.logError(builder.append(exception != null ? exception.getMessage() : null).toString());
        }
    }

    public RemoteConfigFetchListener(RemoteConfigHelper remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

}
