/*
 * An energy amount held as an int with an EnergyUnit; the constructor rejects a null unit.
 */
package app.units;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Energy implements Serializable {
    public final int value;
    public final EnergyUnit unit;

    public Energy(int value, EnergyUnit unit) {
        super();
        Intrinsics.checkNotNullParameter(unit, "unit");

        this.value = value;
        this.unit = unit;
    }

    /**
     * Computes 31 times the value plus the unit's hash; e.g. 100 with a unit hashing to h gives
     * 3100 + h, so equal objects share a hash.
     */
    @Override
    public int hashCode() {
        int result = this.value * 31;
        EnergyUnit unit = this.unit;
        return result + (unit != null ? unit.hashCode() : 0);
    }

    /**
     * Two objects match only when both value and unit are equal; 100 KCAL and 100 KJ differ.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Energy) {
                Energy energy = (Energy) other;
                if (this.value == energy.value && Intrinsics.areEqual(this.unit, energy.unit)) {
                    return true;
                }
            }

            return false;

        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Energy(value=").append(this.value).append(", unit=");

        builder.append(this.unit).append(")");
        return builder.toString();
    }
}
