package app.core.util;

import d3.t.k;

public final class ListSizeFunc<R> implements k {
    public final SingleListOnSubscribe owner;

    public ListSizeFunc(SingleListOnSubscribe owner) {
        this.owner = owner;
    }

    @Override
    public final Object call(Object[] args) {
        return Integer.valueOf(owner.items.size());
    }
}
