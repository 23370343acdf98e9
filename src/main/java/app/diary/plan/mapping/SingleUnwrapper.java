/*
 * Rx step that returns its input cast to Single and otherwise unchanged; any other type fails the
 * cast.
 */
package app.diary.plan.mapping;

import rx.Single;

public final class SingleUnwrapper<T, R> implements rx.functions.Func1 {
    public static final SingleUnwrapper INSTANCE = new SingleUnwrapper<>();

    @Override
    public Object call(Object obj) {
        return (Single) obj;
    }
}
