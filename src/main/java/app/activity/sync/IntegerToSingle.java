/*
 * Wraps the Integer result of the bulk delete in a Single for use in flatMap.
 */
package app.activity.sync;

import rx.Single;
import rx.functions.Func1;

public final class IntegerToSingle<T, R> implements Func1 {
  public static final IntegerToSingle INSTANCE = new IntegerToSingle<>();

  @Override
  public Object call(Object param1) {
    Integer value = (Integer)param1;
    return Single.just(value);
  }
}
