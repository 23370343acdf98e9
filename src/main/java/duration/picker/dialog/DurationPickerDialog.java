/*
 * Edits a duration with hour, minute, second and hundredth pickers and reports it in seconds.
 * setProgress converts a seconds value into the stored value, and setupContent copies that value
 * into the pickers. getValue reads the pickers back through currentDuration. A value set after
 * setupContent has run does not reach the pickers, and getValue only works once setupContent has
 * assigned them.
 */
package duration.picker.dialog;

import android.content.Context;
import android.view.View;

import velrato.android.common.presentation.widget.picker.duration.HourPicker;
import velrato.android.common.presentation.widget.picker.duration.HundredthOfSecondPicker;
import velrato.android.common.presentation.widget.picker.duration.MinutePicker;
import velrato.android.common.presentation.widget.picker.duration.SecondPicker;

import app.ui.dialog3.ConfirmDialog;
import app.units2.Duration;
import app.units2.DurationConverter;
import res.IdResources;
import res.LayoutResources;
import ui.dialog.ProgressValueDialog;

public class DurationPickerDialog
    extends ConfirmDialog
    implements ProgressValueDialog {

  @Override
  public float getValue() {
    return currentDuration().totalSeconds();
  }

  @Override
  public int getInnerLayoutId() {
    return LayoutResources.duration_picker_dialog;
  }

  @Override
  public void setProgress(float total) {
    Duration duration;
    // Values outside (0, 24h] fall back to a zero duration
    if (!(total > 86400.0F) && !(total <= 0.0F)) {
      int wholeSeconds = (int) total;
      int hours = wholeSeconds / 3600;
      int minutes = wholeSeconds % 3600 / 60;
      int seconds = wholeSeconds % 60;
      int hundredths = Math.round(total % 1.0F * 100.0F);
      duration = new Duration(hours, minutes, seconds, hundredths);
    } else {
      duration = Duration.ZERO;
    }
    value = duration;
  }

  @Override
  public void setupContent() {
    hourPicker = (HourPicker) findViewById(IdResources.hour_picker);
    minutePicker = (MinutePicker) findViewById(IdResources.minute_picker);
    secondPicker = (SecondPicker) findViewById(IdResources.second_picker);
    hundredthPicker = (HundredthOfSecondPicker) findViewById(IdResources.hundredth_second_picker);

    hourPicker.setValue(value.hours);
    minutePicker.setValue(value.minutes);
    secondPicker.setValue(value.seconds);

    if (showHundredths) {
      hundredthPicker.setValue(value.millis);
      hundredthPicker.setVisibility(View.VISIBLE);
    } else {
      // When hidden, the hundredth picker is reset to 0, so currentDuration and getValue drop the
      // fraction.
      hundredthPicker.setValue(0);
      hundredthPicker.setVisibility(View.GONE);
    }
  }

  public Duration currentDuration() {
    return new Duration(Math.round(hourPicker.getInputValue()),
                        Math.round(minutePicker.getInputValue()),
                        Math.round(secondPicker.getInputValue()),
                        Math.round(hundredthPicker.getInputValue()));
  }

  public final DurationConverter converter = new DurationConverter();
  public Duration value = Duration.ZERO;
  public HourPicker hourPicker;
  public MinutePicker minutePicker;
  public SecondPicker secondPicker;
  public HundredthOfSecondPicker hundredthPicker;
  /**
   * Must be set before setupContent runs to hide the hundredth picker.
   */
  public boolean showHundredths = true;

  public DurationPickerDialog(Context context) {
    super(context);
  }
}
