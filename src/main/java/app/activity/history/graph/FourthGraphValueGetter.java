/*
 * Stateless singleton that maps a cardio graph item to its calories, boxed as a Float, so a graph
 * can read this one metric from every item through a shared Function1.
 */
package app.activity.history.graph;

import kotlin.jvm.internal.Intrinsics;

public final class FourthGraphValueGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<ActivityHistoryGraphItemCardio, Float> {
    public static final FourthGraphValueGetter INSTANCE = new FourthGraphValueGetter();

    public FourthGraphValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(ActivityHistoryGraphItemCardio it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Float.valueOf(it.getCalories());
    }
}
