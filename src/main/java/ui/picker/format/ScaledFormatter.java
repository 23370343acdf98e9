package ui.picker.format;

import android.widget.NumberPicker;

import app.activitydefinition.sync.SupportedLocales;
import app.core.common.presentation.widget.picker.Increment;

/**
 * {@link NumberPicker.Formatter} for a scaled number picker
 *
 */
public class ScaledFormatter implements NumberPicker.Formatter {

  public Increment picker;

  /**
   * @param picker The picker to use the values from
   */
  public ScaledFormatter(Increment picker) {
    this.picker = picker;
  }

  @Override
  public String format(int rawValue) {
    // The picker holds integer steps; for example, raw value 5 with step 0.5 gives 2.5.
    float value = rawValue * picker.value;
    // The pattern receives a float, so it must use a float conversion such as %.1f.
    return String.format(SupportedLocales.getDefaultSupportedLocale(), picker.format, value);
  }
}
