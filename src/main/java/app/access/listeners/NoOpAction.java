package app.access.listeners;

import o1.o;
import o1.v.c.j;

/**
 * A shared action that does nothing, so callers can pass it instead of null.
 */
public final class NoOpAction extends j implements o1.v.b.a<o> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public o invoke() {
        return o.a;
    }
}
