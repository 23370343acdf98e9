/*
 * Shared one-argument Kotlin function that ignores its argument and returns Unit, usable as a
 * do-nothing default callback.
 */
package app.extensions;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UnitLambda extends Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public static final UnitLambda INSTANCE = new UnitLambda();

    public UnitLambda() {
        super(1);
    }

    @Override
    public kotlin.Unit invoke(Object u) {
        return kotlin.Unit.INSTANCE;
    }
}
