package app.sync.briberio2;

import d3.u.e.l;

/**
 * Wraps an Integer result in a single; one shared stateless instance is used.
 */
public final class IntegerToSingle<T, R> implements d3.t.g_2 {
  public static final IntegerToSingle INSTANCE = new IntegerToSingle<>();

  @Override
  public Object call(Object o) {
    Integer it = (Integer) o;
    return new l<>(it);
  }
}
