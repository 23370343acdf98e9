/*
 * Supplies the Kotlin function that joinToString in RecentSearchDeleteByType uses to turn each
 * item type into its technical value.
 */
package app.recentsearch.store;

import app.explore.search.model.ExploreItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TypeToValue extends Lambda<CharSequence> implements Function1<ExploreItem.ItemType, CharSequence> {
    public static final TypeToValue INSTANCE =
            new TypeToValue();

    public TypeToValue() {
        // The 1 passed to Lambda is the function's arity, matching invoke's single argument.
        super(1);
    }

    @Override public CharSequence invoke(ExploreItem.ItemType it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTechnicalValue();
    }
}
