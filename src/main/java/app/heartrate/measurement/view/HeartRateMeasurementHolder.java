package app.heartrate.measurement.view;

import activity.heartrate.HeartRateJsonParser;

/**
 * Holds a heart rate JSON parser.
 */
public class HeartRateMeasurementHolder {
    /**
     * The parser is public and has no initial value, so it stays null until it is assigned.
     */
    public HeartRateJsonParser parser;
}
