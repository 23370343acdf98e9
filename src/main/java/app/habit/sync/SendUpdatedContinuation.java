/*
 * Holds the suspended state of SyncTask.sendUpdated$suspendImpl across its suspension points.
 * label records the resume position, result the value delivered on resumption, and L$0 to L$3 keep
 * four object values alive until the function continues.
 */
package app.habit.sync;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation of the suspending function sendUpdated().
 */
@DebugMetadata(c = "velrato.android.features.habits.domain.sync.SyncTask", f = "SyncTask.kt", l = {32, 35}, m = "sendUpdated$suspendImpl")
public final class SendUpdatedContinuation extends ContinuationImpl {

    public Object L$0;

    public Object L$1;

    public Object L$2;

    public Object L$3;

    public int label;
    public Object result;
    public final SyncTask syncTask;

    public SendUpdatedContinuation(SyncTask syncTask, Continuation continuation) {
        super(continuation);
        this.syncTask = syncTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks this as a resumption, following the Kotlin coroutine
        // convention. sendUpdated$suspendImpl is then re-entered with this continuation.
        this.label |= 0x80000000;
        return SyncTask.sendUpdated$suspendImpl(this.syncTask, this);
    }
}
