/*
 * Mapper that discards its Integer input and emits false, used after marking a plan synced
 * following an ApiException whose isMissingOrThrottled is true.
 */
package app.plan.sync2;

import rx.functions.Func1;

public final class FalseMapper<T, R> implements Func1 {
    public static final FalseMapper INSTANCE = new FalseMapper();

    @Override
    public Object call(Object obj) {
        Integer num = (Integer) obj;
        return Boolean.FALSE;
    }

}
