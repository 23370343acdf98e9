/*
 * Holds one set's amount, weight, minutes and exercise unit. Changing the unit through setType
 * rescales the amount by a factor of four, rounding up and capping the result.
 */
package activity.weight;

import app.units.Weight;

import java.io.Serializable;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class WeightedActivity implements Serializable {

    public int amount;
    public Weight weight;
    public int minutes;

    @NotNull
    public ExerciseUnit type;

    public WeightedActivity(int amount, @NotNull Weight weight, @NotNull ExerciseUnit type, int minutes) {
        Intrinsics.e(weight, "weight");
        Intrinsics.e(type, "type");
        this.amount = amount;
        this.weight = weight;
        this.minutes = minutes;
        this.type = type;
    }

    /**
     * The new object shares the same Weight reference as this one.
     */
    @NotNull
    public final WeightedActivity copy() {
        return new WeightedActivity(this.amount, this.weight, this.type, this.minutes);
    }

    /**
     * Assigning the current unit leaves amount unchanged. For the unit at ordinal 0, amount
     * becomes ceil(amount/4), capped at 225 (10 becomes 3). For ordinal 1 it becomes amount × 4,
     * capped at 900 (3 becomes 12). Other ordinals keep amount as it is.
     */
    public final void setType(@NotNull ExerciseUnit value) {
        Intrinsics.e(value, "value");
        if (this.type != value) {
            int ordinal = value.ordinal();
            if (ordinal == 0) {
                this.amount = (int) (float) Math.ceil(this.amount / 4.0f);
                if (this.amount > 225) {
                    this.amount = 225;
                }
            } else if (ordinal == 1) {
                this.amount = (int) (float) Math.ceil(this.amount * 4.0f);
                if (this.amount > 900) {
                    this.amount = 900;
                }
            }
        }
        this.type = value;
    }
}
