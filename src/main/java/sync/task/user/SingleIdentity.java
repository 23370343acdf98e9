package sync.task.user;

import d3.j;
import d3.t.g_2;

/**
 * Flattens a Single that emits a Single, because the user merger returns a Single of its own.
 */
public final class SingleIdentity<T, R> implements g_2 {
    public static final SingleIdentity INSTANCE = new SingleIdentity<>();

    @Override
    public Object call(Object o) {
        return (j) o;
    }
}
