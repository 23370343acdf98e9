package app.core.common.presentation.widget.picker;

import java.io.Serializable;

/**
 * The step of a value picker and the format its values are shown with: a step of 0.1 shows one
 * decimal ("%.1f"), a whole step none ("%.0f").
 */
public final class Increment implements Serializable {

    public final float value;

    public final String format;

    public Increment(float value, String format) {
        this.value = value;
        this.format = format;
    }

    public static Increment perOne() {
        return new Increment(1f, "%.0f");
    }

    public static Increment perTenth() {
        return new Increment(0.1f, "%.1f");
    }

    public static Increment perHundredth() {
        return new Increment(0.01f, "%.2f");
    }

    /** Whole steps. */
    public static Increment getDefault() {
        return perOne();
    }

    public static Increment create() {
        return getDefault();
    }

    /** The increment of the given step, shown with as many decimals as the step has (up to two). */
    public static Increment getIncrementByValue(float value) {
        if (value <= 0f) {
            return getDefault();
        }
        if (value % 1f == 0f) {
            return new Increment(value, "%.0f");
        }
        if (Math.round(value * 10f) == value * 10f) {
            return new Increment(value, "%.1f");
        }
        return new Increment(value, "%.2f");
    }
}
