/*
 * One-argument function that writes 0.0 into a shared weights array at the given index; the mapper
 * calls it once for each set index.
 */
package app.activity.history.model;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 *  Action which clears the weight corresponding to the repetition index.
 */
public final class ClearWeightAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final float[] weights;

    public ClearWeightAction(float[] weights) {
        super(1);
        this.weights = weights;
    }

    @Override
    public final Unit invoke(Integer index) {
        // Throws if the index is outside the array, or if it is a null Integer during unboxing.
        this.weights[index.intValue()] = 0.0f;
        return Unit.INSTANCE;
    }
}
