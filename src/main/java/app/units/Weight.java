/*
 * A weight whose value can be changed through setValue while its unit stays fixed;
 * getFormattedValue turns the current value into text with ViewUtils.formatDecimal, without the
 * unit.
 */
package app.units;

import androidx.annotation.FloatRange;

import app.core.view.ViewUtils;

import java.io.Serializable;

public class Weight implements Serializable {

    public float value;

    public final WeightUnit unit;

    public Weight(@FloatRange(from = 0.0) float value, WeightUnit unit) {

        this.value = value;
        this.unit = unit;

    }

    public WeightUnit getUnit() {

        return this.unit;
    }

    public float getValue() {
        return this.value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public final String getFormattedValue() {

        String unit = ViewUtils.formatDecimal(this.getValue());
        return unit;
    }
}
