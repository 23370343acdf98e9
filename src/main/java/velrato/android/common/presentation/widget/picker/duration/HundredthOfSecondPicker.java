/*
 * Picker for the hundredths-of-a-second part of a duration, stepping by the default increment from
 * 0 to 99, with a UnitFormatter built from the matching short label formatting each position.
 */
package velrato.android.common.presentation.widget.picker.duration;

import android.content.Context;
import android.util.AttributeSet;

import app.core.common.presentation.widget.picker.Increment;
import ui.picker.format.UnitFormatter;
import res.StringResources;
import velrato.android.common.presentation.widget.picker.IncrementPicker;

public class HundredthOfSecondPicker extends IncrementPicker {
    public HundredthOfSecondPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFormatter(new UnitFormatter(context.getString(StringResources.duration_hundredth_seconds_veryshort), Increment.getDefault()));
        setMaxValue(99);
    }
}
