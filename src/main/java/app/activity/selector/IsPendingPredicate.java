/*
 * Singleton predicate, the inverse of IsNotPendingPredicate: true when the player item's changed
 * flag is set, as loadActivityInfo leaves it. A null item throws.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsPendingPredicate extends Lambda<Boolean> implements Function1<PlayerItem, Boolean> {
    public static final IsPendingPredicate INSTANCE = new IsPendingPredicate();

    public IsPendingPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "it");
        return Boolean.valueOf(playerItem.getChanged());
    }
}
