/*
 * Length units, each pairing a string resource id for its name with a short display label, "cm" or
 * "inch".
 */
package app.units;

import res.StringResources;

public enum LengthUnit {
    CM(
            StringResources.cm,
            "cm"

    ),
    INCH(
            StringResources.inch,
            "inch"
    );

    public final int nameResId;
    public final String initial;

    public final String getInitial() {
        return this.initial;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    LengthUnit(int nameResId, String initial) {
        this.nameResId = nameResId;
        this.initial = initial;
    }
}
