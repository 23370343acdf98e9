/*
 * Singleton predicate that keeps player items whose changed flag is clear. loadActivityDefinition
 * clears that flag and loadActivityInfo sets it. A null item throws before the flag is read.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsNotPendingPredicate extends Lambda<Boolean> implements Function1<PlayerItem, Boolean> {
    public static final IsNotPendingPredicate INSTANCE = new IsNotPendingPredicate();

    public IsNotPendingPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "it");
        return Boolean.valueOf(!playerItem.getChanged());
    }
}
