package app.onyx.ble.packet;

import app.onyx.ble.scale.OnyxScale;
import app.units3.WeightUnit;

/**
 * Holds a scale and a weight unit, both public and mutable.
 */
public final class ProfileHolder {
  public OnyxScale scale;
  public WeightUnit unit;
}
