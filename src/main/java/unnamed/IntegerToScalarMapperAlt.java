/*
 * RxJava Func1 that turns each Integer it receives into a Single emitting that value
 * synchronously; the zero and one instances produce the same result.
 */
package unnamed;

import rx.functions.Func1;

public final class IntegerToScalarMapperAlt<T, R> implements Func1 {

  public static final IntegerToScalarMapperAlt zeroInstance = new IntegerToScalarMapperAlt<>(0);
  public static final IntegerToScalarMapperAlt oneInstance = new IntegerToScalarMapperAlt<>(1);

  // Selects which of the merged lambda bodies runs.
  public final int $id;

  public IntegerToScalarMapperAlt(int id) {
    this.$id = id;
  }

  @Override
  public final Object call(Object o) {
    switch(this.$id) {
      case 0:
        // A non-Integer input throws ClassCastException before any Single is built.
        Integer rowNumber = (Integer) o;
        return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
      case 1:
        rowNumber = (Integer) o;
        return rx.internal.util.ScalarSynchronousSingle.create(rowNumber);
      // Other ids throw NullPointerException.
      default:
        throw null;
    }
  }

}
