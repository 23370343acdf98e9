package app.bodycomposition.model;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class StatisticItemFactory {
    public final BodyCompositionItem createItem(
            @NotNull String type,
            @NotNull String description,
            int colorResId
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(description, "description");
        // The value text starts as "-" until data is known; the item starts hidden.
        return new BodyCompositionItem(type, description, "-", colorResId, false);
    }
}
