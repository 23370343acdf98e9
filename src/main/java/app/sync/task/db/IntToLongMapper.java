/*
 * Stateless mapper that widens an Integer result to Long, for example 3 to 3L.
 */
package app.sync.task.db;

import rx.functions.Func1;

public final class IntToLongMapper<T, R> implements Func1 {
    /**
     * One shared instance is enough, because the mapper keeps no state.
     */
    public static final IntToLongMapper instance = new IntToLongMapper<>();

    @Override
    public Object call(Object it) {
        return Long.valueOf((long) ((Integer) it));
    }
}
