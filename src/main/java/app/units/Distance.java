/*
 * A non-negative distance with its unit; the constructor rejects a null unit and stores the result
 * of ViewUtils.roundToDecimals(value, 2).
 */
package app.units;

import androidx.annotation.FloatRange;

import app.core.view.ViewUtils;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Distance implements Serializable {
    public final float value;
    public final DistanceUnit unit;

    public Distance(@FloatRange(
            from = 0.0D
    ) float value, DistanceUnit unit) {
        super();
        Intrinsics.checkNotNullParameter(unit, "unit");

        this.unit = unit;
        this.value = (float) ViewUtils.roundToDecimals(value, 2);

    }
}
