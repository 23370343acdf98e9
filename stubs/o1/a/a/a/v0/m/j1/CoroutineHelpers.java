package o1.a.a.a.v0.m.j1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Shrunk name o1.a.a.a.v0.m.j1.CoroutineHelpers: kotlinx.coroutines BuildersKt.runBlocking$default
 * (the shrinker also named it o1.a.a.a.v0.m.j1.a.j1). A thin class that hands the call on to the real
 * library (see stubs/README.md). It stays because BuildersKt.runBlocking declares the checked
 * InterruptedException, which its callers (rx OnSubscribe.call / Func1.call) can't throw; the
 * shrunk code passed it on unchecked, and so does this class.
 */
public final class CoroutineHelpers {
    private CoroutineHelpers() {
    }

    public static <T> T runBlocking(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, int mask, Object unused) {
        return runBlockingDefault(context, block, mask, unused);
    }

    /** BuildersKt.runBlocking$default(context, block, mask): bit 1 context=EmptyCoroutineContext; InterruptedException passes on unchanged */
    private static <T> T runBlockingDefault(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, int mask, Object unused) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        try {
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            throw sneaky(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E sneaky(Throwable e) throws E {
        throw (E) e;
    }
}
