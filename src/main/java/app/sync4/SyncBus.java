/*
 * Process-wide event hub for sync progress. Its subjects are static, so every SyncBus instance
 * publishes to the same streams.
 */
package app.sync4;

import app.account.data.CursorUtils;
import app.account.data.error.ApiException2;
import app.core.util.SingleRunner;

public class SyncBus extends SingleRunner {

    public static final rx.subjects.PublishSubject<SyncState> syncStateSubject = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<ApiException2> errorSubject = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Void> progressSubject = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Void> completeSubject = rx.subjects.PublishSubject.create();
    public static final rx.subjects.PublishSubject<Void> cancelSubject = rx.subjects.PublishSubject.create();

    /**
     * Logs the event and emits it on syncStateSubject. As with any PublishSubject, only observers
     * that are already subscribed receive it.
     */
    public void postSyncFinished(SyncState state) {
        CursorUtils.logRedactedRequest("SyncBus", state.toString() + " sync finished event sent");
        syncStateSubject.onNext(state);
    }


}
