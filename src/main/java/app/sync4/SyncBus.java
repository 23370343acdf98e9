package app.sync4;

import app.account.data.CursorUtils;
import app.account.data.error.ApiException2;
import app.core.util.SingleRunner;

/**
 * Static subjects are shared by every SyncBus instance.
 */
public class SyncBus extends SingleRunner {

    public static final d3.z.a<SyncState> syncStateSubject = d3.z.a.q();
    public static final d3.z.a<ApiException2> errorSubject = d3.z.a.q();
    public static final d3.z.a<Void> progressSubject = d3.z.a.q();
    public static final d3.z.a<Void> completeSubject = d3.z.a.q();
    public static final d3.z.a<Void> cancelSubject = d3.z.a.q();

    /**
     * Logs, then emits the finished state to all listeners on syncStateSubject.
     */
    public void postSyncFinished(SyncState state) {
        CursorUtils.logRedactedRequest("SyncBus", state.toString() + " sync finished event sent");
        syncStateSubject.h.a(state);
    }


}
