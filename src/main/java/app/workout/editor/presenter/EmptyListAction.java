/*
 * A no-op Action1 for list emissions; the shared INSTANCE consumes a list result and ignores it.
 */
package app.workout.editor.presenter;

import java.util.List;
import rx.functions.Action1;

public final class EmptyListAction<T> implements Action1<List<? extends T>> {
    public static final EmptyListAction INSTANCE = new EmptyListAction();

    @Override // rx.functions.Action1
    public void call(List<? extends T> list) {
    }
}
