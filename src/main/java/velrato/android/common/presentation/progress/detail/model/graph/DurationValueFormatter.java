/*
 * Renders a chart value, taken as seconds, as duration text in the technical style for
 * MPAndroidChart labels; durationFormatter must be injected first.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import com.github.mikephil.charting.formatter.ValueFormatter;

import app.units2.Duration;
import app.units2.DurationFormatter;

import java.util.concurrent.TimeUnit;

import o1.v.c.Intrinsics;

public final class DurationValueFormatter extends ValueFormatter {
    public DurationFormatter durationFormatter;

    @Override // com.github.mikephil.charting.formatter.ValueFormatter
    public String getFormattedValue(float value) {
        DurationFormatter durationFormatter = this.durationFormatter;
        if (durationFormatter == null) {
            Intrinsics.m("durationFormatter");
            throw null;
        }
        DurationFormatter.FormatStyle formatStyle = DurationFormatter.FormatStyle.TECHNICAL;
        // The float is truncated toward zero before it becomes seconds; for example, 125.7 gives
        // 125 s and -3.5 gives -3 s.
        return DurationFormatter.formatWithDefaults(durationFormatter, new Duration((long) value, TimeUnit.SECONDS), formatStyle, null, 4);
    }
}
