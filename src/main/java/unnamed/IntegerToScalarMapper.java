/*
 * RxJava Func1 that wraps an incoming Integer in a Single which emits that same value
 * synchronously on subscription; both shared instances behave the same.
 */
package unnamed;

import rx.functions.Func1;

public final class IntegerToScalarMapper<T, R> implements Func1 {

  public static final IntegerToScalarMapper zeroInstance = new IntegerToScalarMapper<>(0);
  public static final IntegerToScalarMapper oneInstance = new IntegerToScalarMapper<>(1);

  // Selects which of the merged lambda bodies runs.
  public final int $id;

  public IntegerToScalarMapper(int id) {
    this.$id = id;
  }

  @Override
  public final Object call(Object o) {
    switch(this.$id) {
    case 0:
      // The input must be an Integer or null; any other type throws ClassCastException.
      Integer rowNumber = (Integer) o;
      return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
    case 1:
      rowNumber = (Integer) o;
      return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
    default:
      throw null;
    }
  }
}
