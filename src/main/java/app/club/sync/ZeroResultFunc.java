/*
 * Map function that discards a sync result and emits the Integer 0 instead.
 */
package app.club.sync;

import rx.functions.Func1;

/**
 * Maps any result to 0.
 */
public final class ZeroResultFunc<T, R> implements Func1 {
    public static final ZeroResultFunc INSTANCE;

    @Override
    public Object call(Object obj) {
        // The input must be a Long or null because of this cast.
        Long it = (Long) obj;
        return 0;
    }

    static {
        ZeroResultFunc zeroResultFunc = new ZeroResultFunc();
        INSTANCE = zeroResultFunc;
    }
}
