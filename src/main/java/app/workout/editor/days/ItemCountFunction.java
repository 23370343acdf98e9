/*
 * Rx FuncN that ignores the values it combines and emits the size of the list it was given.
 */
package app.workout.editor.days;

import rx.functions.FuncN;
import java.util.List;

public final class ItemCountFunction<R> implements FuncN {

    public final List items;

    public ItemCountFunction(List items) {
        this.items = items;
    }

    @Override
    public Object call(Object[] objects) {
        return items.size();
    }
}
