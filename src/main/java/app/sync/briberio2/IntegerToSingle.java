/*
 * Wraps an Integer in a scalar Single so a flatMap can pass a count through unchanged; INSTANCE is
 * one shared, stateless instance.
 */
package app.sync.briberio2;

import rx.internal.util.ScalarSynchronousSingle;

public final class IntegerToSingle<T, R> implements rx.functions.Func1 {
  public static final IntegerToSingle INSTANCE = new IntegerToSingle<>();

  @Override
  public Object call(Object o) {
    Integer it = (Integer) o;
    return ScalarSynchronousSingle.create(it);
  }
}
