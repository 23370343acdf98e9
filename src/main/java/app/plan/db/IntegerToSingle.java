/*
 * A stateless Rx function that wraps an Integer in a Single emitting it; INSTANCE is a shared
 * instance for reuse.
 */
package app.plan.db;

import rx.Single;
import rx.functions.Func1;

public final class IntegerToSingle<T, R> implements Func1 {
    public static final IntegerToSingle INSTANCE = new IntegerToSingle<>();

    @Override // rx.functions.Func1
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        return Single.just(num);
    }
}
