/*
 * A stateless callback with no arguments whose invoke just returns Unit; the shared INSTANCE fits
 * anywhere a Function0<Unit> is required.
 */
package activity.player.presenter.coroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Callback that does nothing.
 */
public final class EmptyUnitAction extends Lambda<Unit> implements Function0<Unit>
{
    public static final EmptyUnitAction INSTANCE = new EmptyUnitAction();

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
