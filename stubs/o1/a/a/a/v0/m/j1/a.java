package o1.a.a.a.v0.m.j1;

import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Shrunk name o1.a.a.a.v0.m.j1.a: the shrinker merged kotlinx.coroutines builders (BuildersKt,
 * Job.cancel) and Kotlin stdlib helpers (SequencesKt, StringsKt) into this one class. A thin class
 * that hands each called member on to the real library (see stubs/README.md). Members ending in a
 * mask argument are the $default forms: each set bit of mask takes that argument's default.
 */
public final class a {
    private a() {
    }

    /** BuildersKt.launch$default(scope, context, start, block, mask): bit 1 context=Empty, bit 2 start=DEFAULT */
    public static Job O0(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2<? super CoroutineScope, ? super Continuation<? super kotlin.Unit>, ? extends Object> block, int mask, Object unused) {
        if ((mask & 1) != 0) context = EmptyCoroutineContext.INSTANCE;
        if ((mask & 2) != 0) start = CoroutineStart.DEFAULT;
        return BuildersKt.launch(scope, context, start, block);
    }

    /** BuildersKt.runBlocking$default */
    public static <T> T j1(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, int mask, Object unused) {
        return runBlockingDefault(context, block, mask, unused);
    }

    /** BuildersKt.withContext */
    public static <T> Object I1(CoroutineContext context, Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> block, Continuation<? super T> continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Job.cancel$default(job, cause, mask): bit 1 cause=null */
    public static void u(Job job, CancellationException cause, int mask, Object unused) {
        if ((mask & 1) != 0) cause = null;
        job.cancel(cause);
    }

    /** SequencesKt.filter */
    public static <T> Sequence<T> Q(Sequence<? extends T> sequence, Function1<? super T, Boolean> predicate) {
        return SequencesKt.filter((Sequence<T>) sequence, predicate);
    }

    /** SequencesKt.map */
    public static <T, R> Sequence<R> Q0(Sequence<? extends T> sequence, Function1<? super T, ? extends R> transform) {
        return SequencesKt.map((Sequence<T>) sequence, transform);
    }

    /** SequencesKt.toList */
    public static <T> List<T> F1(Sequence<? extends T> sequence) {
        return SequencesKt.toList(sequence);
    }

    /** StringsKt.toFloatOrNull */
    public static Float A1(String text) {
        return StringsKt.toFloatOrNull(text);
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
