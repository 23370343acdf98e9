/*
 * Stateless singleton that maps a strength graph item to its total reps, so a graph can read this
 * one metric from every item through a shared Function1.
 */
package app.activity.history.graph;

import kotlin.jvm.internal.Intrinsics;

public final class FifthListValueGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<StrengthGraphItem, Float> {
    public static final FifthListValueGetter INSTANCE = new FifthListValueGetter();

    public FifthListValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(StrengthGraphItem it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getTotalReps();
    }
}
