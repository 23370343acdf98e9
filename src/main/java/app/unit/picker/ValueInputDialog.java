/*
 * A confirm dialog with a numeric text field and a unit label. setProgress stores the starting
 * value, setupContent shows it selected with the keyboard open, and getValue reads back the typed
 * number capped at maxValue. setupContent must run before getValue, since input is only bound
 * there.
 */
package app.unit.picker;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import ui.dialog.ProgressValueDialog;
import app.ui.dialog3.ConfirmDialog;
import res.IdResources;
import res.LayoutResources;

public class ValueInputDialog extends ConfirmDialog implements ProgressValueDialog {

    public int maxValue = Integer.MAX_VALUE;
    public float value;
    public String unit;
    public EditText input;
    public TextView unitLabel;

    public ValueInputDialog(Context context) {
        super(context);
    }

    @Override
    public void setProgress(float value) {
        this.value = value;
    }

    @Override
    public int getInnerLayoutId() {
        return LayoutResources.single_unit_input;
    }

    @Override
    public float getValue() {
        // Empty or non-numeric text falls back to the last set value; there is no
        // lower bound.
        float result;
        try {
            result = Float.parseFloat(input.getText().toString());
        } catch (NumberFormatException e) {
            result = value;
        }
        // For example, with maxValue 200, typing "250" yields 200.0; the default of
        // Integer.MAX_VALUE leaves values practically uncapped.
        if (result > maxValue)
            return maxValue;

        return result;
    }

    @Override
    public void setupContent() {
        input = (EditText) findViewById(IdResources.input);
        unitLabel = (TextView) findViewById(IdResources.unit);
        // The stored value is shown in float form, so 70 appears as "70.0".
        input.setText(String.valueOf(value));
        unitLabel.setText(unit);

        input.getBackground().setColorFilter(getThemeColor(), PorterDuff.Mode.SRC_ATOP);
        // Selecting all the text means the first keystroke replaces the shown value.
        input.selectAll();

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
}
