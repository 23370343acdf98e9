/*
 * Rx map step used by loadActivityData: it drops the update count and returns the captured player
 * item.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import rx.functions.Func1;

public final class ItemGetFunc<T, R> implements Func1<T, R> {
    public final PlayerItem item;

    public ItemGetFunc(PlayerItem playerItem) {
        this.item = playerItem;
    }

    @Override
    public final Object call(Object obj) {
        return this.item;
    }
}
