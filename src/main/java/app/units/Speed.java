/*
 * A non-negative speed with its unit; a null unit is rejected, and the value stored is
 * ViewUtils.roundToDefaultDecimals(value, 0, 1).
 */
package app.units;

import androidx.annotation.FloatRange;

import app.core.view.ViewUtils;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Speed implements Serializable{
    public final float value;

    public final SpeedUnit unit;

    public Speed(@FloatRange(
            from = 0.0D
    ) float value, SpeedUnit unit) {
        super();
        Intrinsics.checkNotNullParameter(unit, "unit");

        this.unit = unit;
        this.value = (float) ViewUtils.roundToDefaultDecimals(value, 0, 1);


    }
}
