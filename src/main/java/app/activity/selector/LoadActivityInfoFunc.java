/*
 * Wraps ActivitySelectorManager.loadActivityInfo as a one-argument Kotlin function for
 * filterAndFetch. Invoking it sets the item's changed flag at once, before the returned Single is
 * subscribed.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadActivityInfoFunc extends Lambda<rx.Single<PlayerItem>> implements Function1<PlayerItem, rx.Single<PlayerItem>> {
    public final ActivitySelectorManager manager;

    public LoadActivityInfoFunc(ActivitySelectorManager activitySelectorManager) {
        super(1);
        this.manager = activitySelectorManager;
    }

    @Override
    public rx.Single<PlayerItem> invoke(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "it");
        return this.manager.loadActivityInfo(playerItem);
    }
}
