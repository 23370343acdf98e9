/*
 * Holds the suspended state of SyncTask.handlePagination$suspendImpl between resumptions. label
 * records where execution continues, result holds the value it resumes with, and I$0, J$0, L$0 and
 * L$1 keep an int, a long and two objects across the suspension.
 */
package app.habit.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending function handlePagination().
 */
@DebugMetadata(c = "velrato.android.features.habits.domain.sync.SyncTask", f = "SyncTask.kt", l = 49, m = "handlePagination$suspendImpl")
public final class HandlePaginationContinuation extends ContinuationImpl {

    public int I$0;

    public long J$0;
    public Object L$0;
    public Object L$1;

    public int label;
    public Object result;
    public final SyncTask syncTask;

    public HandlePaginationContinuation(SyncTask syncTask, Continuation continuation) {
        super(continuation);
        this.syncTask = syncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, following the Kotlin
        // coroutine convention. handlePagination$suspendImpl is then re-entered with this same
        // continuation.
        this.label |= 0x80000000;
        return SyncTask.handlePagination$suspendImpl(this.syncTask, null, 0L, this);
    }
}
