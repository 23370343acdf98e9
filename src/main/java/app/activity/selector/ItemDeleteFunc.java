/*
 * Rx map step used by loadActivityDefinition: it drops the upstream value and returns the captured
 * player item.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import rx.functions.Func1;

public final class ItemDeleteFunc<T, R> implements Func1<T, R> {
    public final PlayerItem item;

    public ItemDeleteFunc(PlayerItem playerItem) {
        this.item = playerItem;
    }

    @Override
    public final Object call(Object obj) {
        return this.item;
    }
}
