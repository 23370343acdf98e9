package sync.task.user;

import rx.Single;
import rx.functions.Func1;

/**
 * Returns its Single argument unchanged, letting flatMap unwrap a Single emitted by a zip.
 */
public final class SingleIdentity<T, R> implements Func1 {
    public static final SingleIdentity INSTANCE = new SingleIdentity<>();

    @Override
    public Object call(Object o) {
        return (Single) o;
    }
}
