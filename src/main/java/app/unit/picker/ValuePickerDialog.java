/*
 * A confirm dialog wrapping an IncrementPicker for choosing a number between minValue and maxValue
 * in steps of increment. Callers set the fields and call setProgress before showing it. onCreate
 * builds a UnitFormatter from unit, setupContent binds the picker, and updatePicker pushes range,
 * step, formatter, width and value into it. getValue then reads the picker's current input.
 */
package app.unit.picker;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import ui.dialog.ProgressValueDialog;
import app.ui.dialog3.ConfirmDialog;
import app.core.common.presentation.widget.picker.Increment;
import ui.picker.format.ScaledFormatter;
import ui.picker.format.UnitFormatter;
import res.IdResources;
import res.LayoutResources;
import velrato.android.common.presentation.widget.picker.IncrementPicker;

import kotlin.jvm.internal.Intrinsics;

public class ValuePickerDialog extends ConfirmDialog implements ProgressValueDialog {

    /**
     * Both bounds default to 0 and must be set before the content is built.
     */
    public int minValue;
    public int maxValue;
    public String unit;
    public float value;
    public IncrementPicker picker;
    public ScaledFormatter formatter;
    public Increment increment = Increment.getDefault();
    /**
     * Kept apart for the formatter built in onCreate; setIncrement updates it together with
     * increment.
     */
    public Increment defaultIncrement = Increment.getDefault();

    public ValuePickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void setProgress(float value) {
        this.value = value;
    }

    @Override
    public int getInnerLayoutId() {
        return LayoutResources.single_unit_picker;
    }

    @Override
    public float getValue() {
        return picker.getInputValue();
    }

    @Override
    public void setupContent() {
        picker = findViewById(IdResources.number_picker);

        updatePicker();
        picker.attachInputHelper();
    }

    /**
     * The formatter is installed before the width step because that step measures text produced by
     * getFormatter, and the value is applied last, after the bounds.
     */
    public final void updatePicker() {
        picker.setMinValue(minValue);
        picker.setMaxValue(maxValue);
        picker.setIncrement(increment);
        if (formatter != null) {
            picker.setFormatter(formatter);
        } else {
            // When no formatter is set, a plain ScaledFormatter for the current increment is used;
            // the field is null until onCreate runs.
            picker.setFormatter(new ScaledFormatter(increment));
        }
        // Size the picker to the formatted text, 12dp per character
        ViewGroup.LayoutParams layoutParams = picker.getLayoutParams();
        // For example, a maximum formatted as "250 kg" has 6 chars, giving 72dp, which is 144px on
        // a density-2 screen.
        layoutParams.width = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                picker.getFormatter().format(picker.getMaxValue()).length() * 12,
                picker.getContext().getResources().getDisplayMetrics()));
        picker.setLayoutParams(layoutParams);
        picker.setValue(value);
    }

    public final void setIncrement(@NonNull Increment increment) {
        Intrinsics.checkParameterIsNotNull(increment, "increment");
        this.increment = increment;
        defaultIncrement = increment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The formatter is built before super.onCreate so it is non-null for any later
        // updatePicker. Because it uses defaultIncrement, setIncrement must come before onCreate
        // for the unit text to match the step.
        formatter = new UnitFormatter(unit, defaultIncrement);
        super.onCreate(savedInstanceState);
    }
}
