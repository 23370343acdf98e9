/*
 * One-argument callback that ignores the Long it receives and always returns Unit. The shared
 * instance serves as a no-op result handler for background tasks.
 */
package app.coach;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongUnitCallback extends Lambda<Unit> implements Function1<Long, Unit> {
    public static final LongUnitCallback instance = new LongUnitCallback();

    public LongUnitCallback() {
        // Arity 1 matches the single Long parameter of invoke.
        super(1);
    }

    @Override
    public Unit invoke(Long value) {
        Long received = value;
        return Unit.INSTANCE;
    }
}
