package sync.iab;

import rx.functions.Func1;

/**
 * Discards its input and returns 0, shared through the INSTANCE singleton.
 */
public final class ZeroMapper<T, R> implements Func1 {
    public static final ZeroMapper INSTANCE = new ZeroMapper<>();

    @Override
    public Object call(Object o) {
        return 0;
    }
}
