/*
 * Distance units, each with a string resource id for its name and a short label, "km" or "mls", to
 * show beside values.
 */
package app.units;

import res.StringResources;

public enum DistanceUnit {
    KM(
            StringResources.distance_unit_metric,
            "km"
    ),
    MILES(
            StringResources.distance_unit_imperial,
            "mls"
    );

    public final int nameResId;
    public final String initial;

    public final String getInitial() {
        return this.initial;
    }

    public final int getNameResId() {
        return this.nameResId;
    }

    DistanceUnit(int nameResId, String initial) {
        this.nameResId = nameResId;
        this.initial = initial;
    }
}
