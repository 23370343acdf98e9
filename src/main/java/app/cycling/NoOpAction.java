package app.cycling;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared empty callback; use INSTANCE instead of making new instances.
 */
public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {

  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction() {
    super(0);
  }

  @Override public Unit invoke() {
    return Unit.INSTANCE;
  }
}
