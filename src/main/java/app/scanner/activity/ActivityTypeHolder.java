/*
 * Mutable holder whose single field carries a BodyCompositionParser, initially null.
 */
package app.scanner.activity;

import app.onyx.ble.measure.BodyCompositionParser;

public final class ActivityTypeHolder {
    public BodyCompositionParser activityType;
}
