/*
 * An RxJava Func1 that wraps an incoming Integer in a single-value Single. The two shared
 * instances, FIRST and SECOND, differ only in mode and behave the same.
 */
package unnamed;

import rx.functions.Func1;

public final class IntegerToObservableFunc<T, R> implements Func1 {

    /**
     * SECOND is assigned in the static block, after FIRST's inline initializer.
     */
    public static final IntegerToObservableFunc SECOND;
    public static final IntegerToObservableFunc FIRST = new IntegerToObservableFunc<>(0);
    public final int mode;

    public IntegerToObservableFunc(int n) {
        this.mode = n;
    }

    @Override
    public final Object call(Object object) {
        switch (this.mode) {
            case 0: {
                Integer integer = (Integer) object;
                // A non-Integer argument fails this cast with ClassCastException.
                return rx.internal.util.ScalarSynchronousSingle.create(integer);
            }
            case 1: {
                Integer integer = (Integer) object;
                return rx.internal.util.ScalarSynchronousSingle.create(integer);
            }
        }
        // Only modes 0 and 1 return. Any other mode throws NullPointerException.
        throw null;
    }

    static {
        SECOND = new IntegerToObservableFunc<>(1);
    }
}
