package app.activity.history.graph;

/**
 * Reads the pace of a cardio item as a Float for the graph; the single shared INSTANCE holds no
 * state.
 */
public final class FirstGraphValueGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1<ActivityHistoryCardioItem, Float> {
    public static final FirstGraphValueGetter INSTANCE = new FirstGraphValueGetter();

    public FirstGraphValueGetter() {
        super(1);
    }

    @Override
    public final Float invoke(ActivityHistoryCardioItem it) {
        o1.v.c.i.e(it, "it");
        return Float.valueOf(it.getPace());
    }
}
