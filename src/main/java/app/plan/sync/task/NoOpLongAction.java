/*
 * Ignores each Long it receives, serving as the item handler where only completion and errors
 * matter.
 */
package app.plan.sync.task;

import rx.functions.Action1;

public final class NoOpLongAction<T> implements Action1 {
    public static final NoOpLongAction instance = new NoOpLongAction<>();

    @Override
    public void call(Object o) {
        Long value = (Long) o;
    }
}
