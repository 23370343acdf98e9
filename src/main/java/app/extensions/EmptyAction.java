/*
 * Shared RxJava Action1 that ignores every value it receives and does nothing.
 */
package app.extensions;

import rx.functions.Action1;

public final class EmptyAction<T> implements Action1<T> {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final void call(T t) {
    }
}
