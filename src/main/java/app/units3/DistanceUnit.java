/*
 * Two-valued distance unit; both checks compare identity with a constant.
 */
package app.units3;

public enum DistanceUnit {
    METRIC,
    IMPERIAL;

    DistanceUnit() {
    }

    public boolean isImperial() {
        return this == IMPERIAL;
    }

    public boolean isMetric() {
        return this == METRIC;
    }
}
