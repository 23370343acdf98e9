package app.habit.sync;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Abstract class for fetching Syncable items. Implementing classes know where to source items from.
 */
public abstract class SyncDataSource<Syncable extends SyncableEntity> {

    /**
     * Suspending fetch of items not yet sent; the list arrives through the continuation.
     */
    public abstract Object fetchUnsynced(Continuation<? super List<? extends Syncable>> continuation);

    /**
     * Suspending fetch of items changed since they were last sent.
     */
    public abstract Object fetchUpdated(Continuation<? super List<? extends Syncable>> continuation);

    public SyncDataSource() {
    }
}
