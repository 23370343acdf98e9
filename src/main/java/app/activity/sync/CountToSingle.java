/*
 * Wraps an Integer count in a Single so it can be returned from flatMap.
 */
package app.activity.sync;

import rx.Single;
import rx.functions.Func1;

public final class CountToSingle<T, R> implements Func1 {
  public static final CountToSingle INSTANCE = new CountToSingle<>();

  @Override
  public Object call(Object param1) {
    Integer i = (Integer)param1;
    return Single.just(i);
  }
}
