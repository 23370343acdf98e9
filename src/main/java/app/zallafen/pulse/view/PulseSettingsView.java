/*
 * Screen callbacks used by the pulse settings code to show dialogs and update displayed values.
 */
package app.zallafen.pulse.view;

import app.unit.picker.ValuePickerDialog;

public interface PulseSettingsView {
    void showDialog(ValuePickerDialog valuePickerDialog);

    void setHeartColor(int color);

    void setImage(int imageResId);

    void setMaxHeartRateValue(int maxHeartRate);
}
