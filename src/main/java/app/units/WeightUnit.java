/*
 * Weight units, each pairing a string resource id for its name with a short label, "kg" or "lbs",
 * shown next to values.
 */
package app.units;

import res.StringResources;

public enum WeightUnit {

    KG(StringResources.weight_unit_metric,
            "kg"

    ),
    LBS(StringResources.weight_unit_imperial,
            "lbs"
    );

    public final int nameResId;
    public final String initial;

    public final String getInitial() {
        return this.initial;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    WeightUnit(int nameResId, String initial) {
        this.nameResId = nameResId;
        this.initial = initial;
    }

    }
