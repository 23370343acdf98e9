/*
 * A zip function that ignores the zipped values and returns the number of singles in its owner's
 * list.
 */
package app.core.util;

import rx.functions.FuncN;

public final class ListSizeFunc<R> implements FuncN {
    public final SingleListOnSubscribe owner;

    public ListSizeFunc(SingleListOnSubscribe owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object[] args) {
        return Integer.valueOf(owner.items.size());
    }
}
