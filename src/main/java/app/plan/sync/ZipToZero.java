/*
 * Zip combiner that discards every zipped result and always emits the Integer 0.
 */
package app.plan.sync;

import rx.functions.FuncN;

public final class ZipToZero<R> implements FuncN {
    public static final ZipToZero INSTANCE = new ZipToZero();

    @Override
    public final Object call(Object... objArr) {
        return 0;
    }
}
