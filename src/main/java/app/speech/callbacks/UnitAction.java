/*
 * No-op zero-argument function that returns Unit, shared through the INSTANCE singleton wherever a
 * Function0 that does nothing is needed.
 */
package app.speech.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitAction extends Lambda<Unit> implements Function0<Unit> {
    public static final UnitAction INSTANCE = new UnitAction();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public UnitAction() {
        super(0);
    }
}
