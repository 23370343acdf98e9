package app.core.sync;

import app.account.data.error.ApiException2;
import app.sync4.SyncBus;
import app.sync4.SyncState;

import rx.subjects.PublishSubject;

/**
 * The sync bus as the coach client-account screen (ClientAccountFragment) uses it: a SyncBus
 * whose three events are the shared SyncBus subjects under the names that screen reads.
 * <p>
 * The names are the caller's and do not describe the events well; what each one carries is
 * decided by the handler the screen subscribes to it, and matches the subscriptions of the sibling
 * ClientInfoFragment (state -> reload, progress -> stop spinner, error -> stop spinner):
 * <ul>
 *   <li>{@link #syncFinished}: the error subject (an ApiException when a sync fails),</li>
 *   <li>{@link #syncFailed}: the progress subject (Void, posted as a sync runs),</li>
 *   <li>{@link #syncStarted}: the sync-state subject (the SyncState of a finished sync).</li>
 * </ul>
 */
public class SyncEventBus extends SyncBus {

    /** = {@link SyncBus#errorSubject}. */
    public static final PublishSubject<ApiException2> syncFinished = SyncBus.errorSubject;

    /** = {@link SyncBus#progressSubject}. */
    public static final PublishSubject<Void> syncFailed = SyncBus.progressSubject;

    /** = {@link SyncBus#syncStateSubject}. */
    public static final PublishSubject<SyncState> syncStarted = SyncBus.syncStateSubject;
}
