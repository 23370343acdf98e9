/*
 * Shared no-argument Kotlin function object with a fixed result; the arity passed to Lambda is 0
 * to match Function0.
 */
package app.player.model;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function that always returns 1.
 */
public final class ConstantOneFunction extends Lambda<Integer> implements Function0<Integer> {

    public static final ConstantOneFunction instance = new ConstantOneFunction();

    public ConstantOneFunction() {
        super(0);
    }

    @Override
    public Integer invoke() {
        return 1;
    }
}
