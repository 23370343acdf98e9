/*
 * Shared predicate over player items that accepts every non-null item by returning true. A null
 * item throws NullPointerException from the Kotlin parameter check instead.
 */
package app.diary.day.modify;

import app.player.model.PlayerItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrueFilter extends Lambda<Boolean> implements Function1<PlayerItem, Boolean> {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    @Override
    public Boolean invoke(PlayerItem obj) {
        Intrinsics.checkNotNullParameter((PlayerItem)obj, "it");

        return Boolean.TRUE;
    }

    public AlwaysTrueFilter() {
        super(1);
    }
}
