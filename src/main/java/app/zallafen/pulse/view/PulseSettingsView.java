package app.zallafen.pulse.view;

import app.unit.picker.ValuePickerDialog;

/**
 * Callbacks the pulse presenter uses to drive the settings screen.
 */
public interface PulseSettingsView {
    void saveValue(int i);

    void showDialog(ValuePickerDialog valuePickerDialog);

    void showMessage(int i);

    void setImage(int imageResId);
}
