/*
 * Two-valued weight unit; both checks compare identity with a constant.
 */
package app.units3;

public enum WeightUnit {
    METRIC,
    IMPERIAL;

    WeightUnit() {
    }

    public boolean isImperial() {
        return this == IMPERIAL;
    }

    public boolean isMetric() {
        return this == METRIC;
    }
}
