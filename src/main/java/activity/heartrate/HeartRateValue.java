/*
 * An immutable heart-rate reading: a non-negative beat value paired with the timestamp it was
 * taken at. Equality, hashing and toString are all based on both fields.
 */
package activity.heartrate;

import androidx.annotation.IntRange;

import app.common.util.CommonUtilsKt;
import app.units.Timestamp;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Represents a heart rate value at a particular point in time.
 */
public final class HeartRateValue {

    /**
     * IntRange is a lint annotation and is not checked at runtime; the constructor accepts any
     * int.
     */
    @IntRange(from = 0)
    public final int value;
    @NotNull
    public final Timestamp timestamp;

    public HeartRateValue(int value, @NotNull Timestamp timestamp) {
        Intrinsics.e(timestamp, "timestamp");
        this.value = value;
        this.timestamp = timestamp;
    }


    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeartRateValue) {
                HeartRateValue other = (HeartRateValue) obj;
                if (value == other.value) {
                    if (Intrinsics.a(timestamp, other.timestamp)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * For example, value 60 contributes 60 × 31 = 1860, plus the timestamp's hash.
     */
    public int hashCode() {
        int i = value * 31;
        Timestamp timestamp = this.timestamp;
        return i + (timestamp != null ? timestamp.hashCode() : 0);
    }


    @NotNull
    public String toString() {
        // Produces text of the form HeartRate(value=72, timestamp=…), with the timestamp printed
        // through its own toString.
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("HeartRate(value=");
        builder.append(value);
        builder.append(", timestamp=");
        builder.append(timestamp);
        builder.append(")");
        return builder.toString();
    }
}
