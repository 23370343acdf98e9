/*
 * One row of the measurement list: label, unit, value text and whether it shows as enabled, all
 * fixed once built.
 */
package app.measurement.result.model;

public class MeasurementItem {
    public final String name;
    public final String unit;
    public final String value;
    public final boolean enabled;

    public MeasurementItem(String name, String unit, String value, boolean enabled) {
        this.name = name;
        this.unit = unit;
        this.value = value;
        this.enabled = enabled;
    }
}
