/*
 * RxJava Func1 that maps an Integer to a Single emitting that value synchronously when subscribed;
 * ids 0 and 1 return equivalent Singles.
 */
package unnamed;

import rx.functions.Func1;

public final class IntegerToScalarMapperThird<T, R> implements Func1 {

  public static final IntegerToScalarMapperThird zeroInstance = new IntegerToScalarMapperThird<>(0);
  public static final IntegerToScalarMapperThird oneInstance = new IntegerToScalarMapperThird<>(1);

  // Selects which of the merged lambda bodies runs.
  public final int $id;

  public IntegerToScalarMapperThird(int id) {
    this.$id = id;
  }

  @Override
  public final Object call(Object o) {
    switch(this.$id) {
      case 0:
        // A non-Integer argument throws ClassCastException here.
        Integer rowNumber = (Integer) o;
        return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
      case 1:
        rowNumber = (Integer) o;
        return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
      // Any other id throws NullPointerException.
      default:
        throw null;
    }
  }
}
