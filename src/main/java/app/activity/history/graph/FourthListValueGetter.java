/*
 * Stateless singleton that maps a strength graph item to its peak weight, boxed as a Float, so a
 * graph reads this metric from each item through one shared Function1.
 */
package app.activity.history.graph;

import kotlin.jvm.internal.Intrinsics;

public final class FourthListValueGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<StrengthGraphItem, Float> {
    public static final FourthListValueGetter INSTANCE = new FourthListValueGetter();

    public FourthListValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(StrengthGraphItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Float.valueOf(it.getPeakWeight());
    }
}
