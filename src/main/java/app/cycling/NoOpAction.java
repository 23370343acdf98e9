package app.cycling;

import o1.Unit;
import o1.v.b.Function0;
import o1.v.c.Lambda;

/**
 * Shared empty callback; use INSTANCE instead of making new instances.
 */
public final class NoOpAction extends Lambda implements Function0<Unit> {

  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override public Unit invoke() {
    return Unit.a;
  }
}
