/*
 * Shared one-argument callback that ignores whatever it receives, null included, and only returns
 * Unit.
 */
package app.diary.day.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpListener extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpListener INSTANCE = new NoOpListener();

    @Override
    public Unit invoke(Object p1) {
        return Unit.INSTANCE;
    }

    public NoOpListener() {
        super(1);
    }
}
