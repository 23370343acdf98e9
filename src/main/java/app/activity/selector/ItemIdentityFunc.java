/*
 * Rx map step used by loadActivityInfo: it drops the calorie result and returns the captured
 * player item.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import rx.functions.Func1;

public final class ItemIdentityFunc<T, R> implements Func1<T, R> {
    public final PlayerItem item;

    public ItemIdentityFunc(PlayerItem playerItem) {
        this.item = playerItem;
    }

    @Override
    public final Object call(Object obj) {
        return this.item;
    }
}
