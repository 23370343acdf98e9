/*
 * Shared RxJava Action1 that discards each value it receives without any side effect.
 */
package app.extensions;

import rx.functions.Action1;

public final class NoOpAction<T> implements Action1<T> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    @Override
    public final void call(T t) {
    }
}
