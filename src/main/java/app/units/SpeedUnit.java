/*
 * Speed units, each carrying only a string resource id for its name, with no short label.
 */
package app.units;

import res.StringResources;

public enum SpeedUnit {
    KPH(StringResources.speed_unit_metric),
    MPH(StringResources.speed_unit_imperial);

    public final int nameResId;

    public final int getNameResId() {
        return this.nameResId;
    }

    SpeedUnit(int nameResId) {
        this.nameResId = nameResId;
    }
}
