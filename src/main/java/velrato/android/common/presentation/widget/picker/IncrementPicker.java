/*
 * Number picker that works in real units with a step size. Minimum, maximum and current value are
 * held in units, and updateRange maps them onto the parent picker's integer positions by dividing
 * by the step. getInputValue normalises typed text, snaps it to the step and clamps it. The focus
 * handler uses it to commit the edit when the field loses focus. A text watcher keeps at most one
 * decimal separator in the field.
 */
package velrato.android.common.presentation.widget.picker;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import app.core.common.presentation.widget.picker.Increment;
import ui.picker.ThemedNumberPicker;

public class IncrementPicker extends ThemedNumberPicker implements View.OnFocusChangeListener {
    public int minimum = 0;
    public int maximum = 0;
    public Increment increment = Increment.getDefault();

    public float currentValue = 0;
    public EditText editText;

    public IncrementPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        setFocusableInTouchMode(true);

        // Relies on the picker's first child being its text field; the cast fails otherwise.
        editText = (EditText) this.getChildAt(0);
        editText.setOnFocusChangeListener(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.addTextChangedListener(new DecimalSeparatorWatcher());
    }

    private String getEditTextValue() {
        String editTextValue = editText.getText().toString();
        editTextValue = editTextValue.replace(",", ".");
        // Commas become dots first so that both kinds of separator survive the filter; for example
        // "1,5 h" becomes "1.5".
        editTextValue = editTextValue.replaceAll("[^\\d.]", "");

        return editTextValue;
    }

    private void setEditTextValue(float value) {

        if (getFormatter() == null) {
            editText.setText(String.valueOf(value));
        } else {
            // With a formatter, the text shows the picker position (value divided by the step)
            // rather than the value itself.
            editText.setText(getFormatter().format(Math.round(value / increment.value)));
        }
    }

    /**
     * Must run after every change to step, bounds or value, since the parent picker only holds the
     * derived positions. Example: step 0.5, maximum 10 and value 2.3 give positions up to 20 and a
     * current position of round(4.6) = 5.
     */
    public final void updateRange() {
        super.setMinValue((int) Math.floor(minimum / increment.value));
        super.setMaxValue((int) Math.floor(maximum / increment.value));
        super.setValue(Math.round(currentValue / increment.value));

        DigitsKeyListener keyListener;
        // Separator keys are only allowed when the step has a fractional part.
        if (increment.value % 1 == 0) {
            keyListener = DigitsKeyListener.getInstance("0123456789");
        } else {
            keyListener = DigitsKeyListener.getInstance("0123456789.,");
        }
        editText.setKeyListener(keyListener);
    }

    public float getInputValue() {
        float rawValue;

        // Retrieve value currently in EditText
        try {
            float editTextValue = Float.parseFloat(getEditTextValue());
            float step = increment.value;
            // Snaps to the nearest multiple of the step: 1.3 with step 0.5 gives round(2.6) = 3,
            // so 1.5.
            rawValue = step * Math.round(editTextValue / step);
        } catch (NumberFormatException e) {
            // Empty or unparseable text, such as a lone dot, keeps the last stored value.
            rawValue = currentValue;
        }

        // Check if value is within range
        if (rawValue > maximum) {
            rawValue = maximum;
        }
        if (rawValue < minimum) {
            rawValue = minimum;
        }

        return rawValue;
    }

    @Override
    @Deprecated
    public int getValue() {
        // Returns the parent's integer position, not the value in units; getInputValue gives the
        // value in units.
        return super.getValue();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        float currentValueFromEditText = getInputValue();

        // On focus the value is stored and the text selected for replacement; on leaving, the
        // value is committed, the text rewritten and the keyboard hidden.
        if (hasFocus) {
            currentValue = currentValueFromEditText;
            editText.selectAll();
        } else {
            setValue(currentValueFromEditText);
            setEditTextValue(currentValueFromEditText);

            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow( getWindowToken(), 0);
        }
    }

    public void setIncrement(Increment increment) {
        this.increment = increment;
        updateRange();
    }

    @Override
    public void setMaxValue(int maximum) {
        this.maximum = maximum;
        updateRange();
    }

    @Override
    public void setMinValue(int minimum) {
        this.minimum = minimum;
        updateRange();
    }

    /**
     * Takes a value in units, unlike the parent's integer setValue, and lets updateRange convert
     * it to a position.
     */
    public void setValue(float value) {
        this.currentValue = value;
        updateRange();
    }

    /**
     * Removes the last typed character when the input would contain more than one decimal separator.
     */
    public class DecimalSeparatorWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Nothing to do here
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Nothing to do here
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String input = editable.toString();
            int separatorCount = countChar(input, ',');
            separatorCount += countChar(input, '.');
            if (separatorCount > 1) {
                // Deleting triggers this method again, but by then at most one separator is left,
                // so it stops; for example "1.5," becomes "1.5".
                editable.delete(input.length() - 1, input.length());
            }
        }

        public final int countChar(String s, char c) {
            int count = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == c) {
                    count++;
                }
            }
            return count;
        }
    }
}
