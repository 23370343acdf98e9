package ui.picker.format;

import app.core.common.presentation.widget.picker.Increment;

/**
 * Formatter that add a unit to a scaled picker
 *
 */
public class UnitFormatter extends ScaledFormatter {

  public String unit;

  /**
   * @param unit The unit to append
   * @param picker The picker to use the values from
   */
  public UnitFormatter(String unit, Increment picker) {
    super(picker);
    // A null unit becomes an empty string, so the output never reads "null".
    this.unit = unit == null ? "" : unit;
  }

  @Override
  public String format(int rawValue) {
    // Adds one space and the unit, for example "2.5 kg"; an empty unit leaves a trailing space.
    return String.format("%s %s", super.format(rawValue), unit);
  }
}
