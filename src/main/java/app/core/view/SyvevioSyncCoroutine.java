package app.core.view;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block of the syvevio definition sync (SyvevioSyncSubscriber runs it): downloads
 * the definitions through the subscriber's sync task (SyncSyveVioDefinitionsLambda).
 */
public final class SyvevioSyncCoroutine implements Function2<CoroutineScope, Continuation<? super Object>, Object> {
    public final SyvevioSyncSubscriber<?> subscriber;

    /** The continuation argument is the compiled suspend lambda's completion: unused here. */
    public SyvevioSyncCoroutine(SyvevioSyncSubscriber<?> subscriber, Continuation<?> completion) {
        this.subscriber = subscriber;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Object> continuation) {
        return new SyncSyveVioDefinitionsLambda(subscriber).invoke(continuation);
    }
}
