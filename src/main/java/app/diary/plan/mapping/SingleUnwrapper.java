package app.diary.plan.mapping;

import d3.Single;

/**
 * Identity step that only casts the incoming value to Single, for use where a function returning
 * the inner Single is expected.
 */
public final class SingleUnwrapper<T, R> implements d3.t.Func1 {
    public static final SingleUnwrapper INSTANCE = new SingleUnwrapper<>();

    @Override
    public Object call(Object obj) {
        return (Single) obj;
    }
}
