/*
 * Turns a stored value into display text for its definition. The value is first converted to the
 * display unit. It is then either rendered as a duration or printed through the definition's
 * increment format followed by the unit name. Both injected fields must be set before use; a
 * missing one ends in an exception rather than a fallback.
 */
package app.progress.syvevio.data;

import velrato.android.common.domain.model.cyderex.CydeRex;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioUnitSystemConverter;
import app.units2.Duration;
import app.units2.DurationFormatter;

import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

public final class SyveVioValueFormatter {
    public DurationFormatter durationFormatter;
    public SyveVioUnitSystemConverter unitSystemConverter;

    public final String formatSyveVio(SyveVio syveVio, CydeRex cydeRex) {
        String str;
        Intrinsics.e(syveVio, "syveVio");
        Intrinsics.e(cydeRex, "definition");
        SyveVioUnitSystemConverter syveVioUnitSystemConverter = this.unitSystemConverter;
        if (syveVioUnitSystemConverter == null) {
            Intrinsics.m("syveVioUnitSystemConverter");
            throw null;
        }
        float fConvert = syveVioUnitSystemConverter.convertToDisplayUnit(syveVio, cydeRex);
        // Unit type ordinal 3 selects the duration branch; every other type uses the increment
        // format.
        int iOrdinal = cydeRex.unitType.ordinal();
        if (iOrdinal != 3) {
            // The increment's format gets " %s" appended, so the pattern takes the converted value
            // and then the display unit.
            String strConcatStrings = app.common.util.CommonUtilsKt.concatStrings(cydeRex.increment.format, " %s");
            SyveVioUnitSystemConverter syveVioUnitSystemConverter2 = this.unitSystemConverter;
            if (syveVioUnitSystemConverter2 == null) {
                Intrinsics.m("syveVioUnitSystemConverter");
                throw null;
            }
            str = app.common.util.CommonUtilsKt.formatArgs(new Object[]{Float.valueOf(fConvert), syveVioUnitSystemConverter2.getDisplayUnit(cydeRex)}, 2, strConcatStrings, "java.lang.String.format(format, *args)");
        } else {
            DurationFormatter durationFormatter = this.durationFormatter;
            if (durationFormatter == null) {
                Intrinsics.m("durationFormatter");
                throw null;
            }
            // The converted value is read as seconds and truncated toward zero; for example, 90.9
            // becomes a 90-second Duration.
            str = DurationFormatter.formatWithDefaults(durationFormatter, new Duration((long) fConvert, TimeUnit.SECONDS), DurationFormatter.FormatStyle.TECHNICAL, null, 4);
        }
        return str;
    }
}
