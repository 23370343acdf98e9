/*
 * RxJava mapper that turns each Boolean upload result into 1 for true and 0 for false; a null
 * input fails the not-null check before unboxing.
 */
package app.plan.sync2;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

public final class BooleanToIntMapper<T, R> implements Func1 {
    public static final BooleanToIntMapper INSTANCE = new BooleanToIntMapper();

    @Override
    public Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        return bool.booleanValue() ? 1 : 0;
    }
}
