/*
 * RxJava Func1 whose call never returns normally. For index 0 it casts the input to Number and for
 * index 1 to Long, then throws an Exception with the message Unable to switch; any other index
 * throws NullPointerException. Each throwable passes through sneakyThrow, which rethrows it
 * unchanged.
 */
package unnamed;

import rx.functions.Func1;

public final class SwitchCallFunction<T, R> implements Func1 {
    public static final SwitchCallFunction NUMBER_SWITCH = new SwitchCallFunction<>(0);
    public static final SwitchCallFunction LONG_SWITCH = new SwitchCallFunction<>(1);
    public final int caseIndex;

    public SwitchCallFunction(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object call(Object obj) {
        try {
            int i = this.caseIndex;
            if (i == 0) {
                // A non-Number input fails this cast with ClassCastException before the Exception
                // below is created; null passes the cast.
                Number number = (Number) obj;
                throw new Exception("Unable to switch");
            } else if (i == 1) {
                Long l = (Long) obj;
                throw new Exception("Unable to switch");
            } else {
                throw null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; its RuntimeException return type only lets this line be
            // written as a throw, and the checked Exception escapes call unchanged without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // E is inferred as an unchecked type at the call site, so the cast is not checked at
        // runtime and the original throwable propagates as is.
        throw (E) thrown;
    }
}
