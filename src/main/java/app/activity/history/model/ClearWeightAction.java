package app.activity.history.model;

import o1.o;
import o1.v.b.l;
import o1.v.c.j;

/**
 *  Action which clears the weight corresponding to the repetition index.
 */
public final class ClearWeightAction extends j implements l<Integer, o> {
    /**
     * Holds the caller's array and writes into it in place.
     */
    public final float[] weights;

    public ClearWeightAction(float[] weights) {
        super(1);
        this.weights = weights;
    }

    @Override
    public final o invoke(Integer index) {
        // Throws ArrayIndexOutOfBoundsException for an index outside the array.
        this.weights[index.intValue()] = 0.0f;
        return o.a;
    }
}
