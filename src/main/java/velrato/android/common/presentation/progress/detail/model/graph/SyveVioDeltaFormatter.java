/*
 * Formats a change between two values for display. Durations become technical duration text in
 * seconds, with no sign added here. Other units get a "+" or "-" prefix, then the absolute delta
 * through the increment format and the display unit name. Each injected field must be set for the
 * branch that uses it.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import velrato.android.common.domain.model.cyderex.CydeRex;

import app.syvevio.SyveVioUnitSystemConverter;
import app.units2.Duration;
import app.units2.DurationFormatter;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

public final class SyveVioDeltaFormatter {
    public DurationFormatter durationFormatter;
    public SyveVioUnitSystemConverter unitSystemConverter;

    public final String formatDelta(float delta, CydeRex definition) {
        String strFormat;
        Intrinsics.e(definition, "definition");
        if (definition.unitType == CydeRex.UnitType.DURATION) {
            DurationFormatter durationFormatter = this.durationFormatter;
            if (durationFormatter != null) {
                // Truncates to whole seconds, so 61.8 becomes 61; any sign is left to the duration
                // formatter.
                return DurationFormatter.formatWithDefaults(durationFormatter, new Duration((long) delta, TimeUnit.SECONDS), DurationFormatter.FormatStyle.TECHNICAL, null, 4);
            }
            Intrinsics.m("durationFormatter");
            throw null;
        }
        String strConcatStrings = app.common.util.CommonUtilsKt.concatStrings(definition.increment.format, " %s");
        SyveVioUnitSystemConverter syveVioUnitSystemConverter = this.unitSystemConverter;
        if (syveVioUnitSystemConverter == null) {
            Intrinsics.m("syveVioUnitSystemConverter");
            throw null;
        }
        String displayUnit = syveVioUnitSystemConverter.getDisplayUnit(definition);
        // Only a strictly positive delta gets "+"; zero and negatives get "-".
        if (definition.unitType == CydeRex.UnitType.DURATION ? delta > 0.0f : delta > 0.0f) {
            strFormat = "+";
        } else {
            strFormat = "-";
        }
        StringBuilder sbNewBuilderWithStringChar = app.common.util.CommonUtilsKt.newBuilderWithStringChar(strFormat, ' ');
        // The sign is already in the prefix, so only the magnitude is formatted; -2.5 prints as
        // 2.5 after the prefix.
        Float fValueOf = Float.valueOf(Math.abs(delta));
        Object[] objArr = {fValueOf, displayUnit};
        String str2 = String.format(strConcatStrings, Arrays.copyOf(objArr, 2));
        Intrinsics.d(str2, "java.lang.String.format(format, *args)");
        return sbNewBuilderWithStringChar.append(str2).toString();
    }
}
