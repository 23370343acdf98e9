/*
 * Stateless singleton that maps a cardio graph item to its duration, boxed as a Float, so a graph
 * can read this one metric from every item through a shared Function1.
 */
package app.activity.history.graph;

import kotlin.jvm.internal.Intrinsics;

public final class SecondGraphValueGetter extends kotlin.jvm.internal.Lambda<Float> implements kotlin.jvm.functions.Function1<ActivityHistoryGraphItemCardio, Float> {
    public static final SecondGraphValueGetter INSTANCE = new SecondGraphValueGetter();

    public SecondGraphValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(ActivityHistoryGraphItemCardio it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Float.valueOf(it.getDuration());
    }
}
