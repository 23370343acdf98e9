/*
 * Wraps ActivitySelectorManager.loadActivityDefinition as a one-argument Kotlin function, the
 * loader shape that filterAndFetch accepts. Invoking it already clears the item's changed flag,
 * because the manager does that before returning the Single.
 */
package app.activity.selector;

import app.player.model.PlayerItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadActivityDefinitionFunc extends Lambda<rx.Single<PlayerItem>> implements Function1<PlayerItem, rx.Single<PlayerItem>> {
    public final ActivitySelectorManager manager;

    public LoadActivityDefinitionFunc(ActivitySelectorManager activitySelectorManager) {
        super(1);
        this.manager = activitySelectorManager;
    }

    @Override
    public rx.Single<PlayerItem> invoke(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "it");
        return this.manager.loadActivityDefinition(playerItem);
    }
}
