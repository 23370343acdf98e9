/*
 * Stateless singleton that maps a strength graph item to its seconds value, letting a graph pull
 * this metric from each item through one shared Function1 instance.
 */
package app.activity.history.graph;

import kotlin.jvm.internal.Intrinsics;

public final class SecondListValueGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<StrengthGraphItem, Float> {
    public static final SecondListValueGetter INSTANCE = new SecondListValueGetter();

    public SecondListValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(StrengthGraphItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getSeconds();
    }
}
