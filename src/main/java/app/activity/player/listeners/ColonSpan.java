/*
 * Replacement span that draws its text raised or lowered by an offset measured from the bounds of
 * "0" and ":" in the same paint. Its reported width is the measured text width rounded to the
 * nearest integer.
 */
package app.activity.player.listeners;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.ReplacementSpan;

import kotlin.jvm.internal.Intrinsics;

public final class ColonSpan extends ReplacementSpan {
    // Shifts the text vertically by half the height difference between a digit and a colon
    @Override
    public void draw(Canvas canvas, CharSequence charSequence, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Rect rect = new Rect();
        paint.getTextBounds("0", 0, 1, rect);
        Rect rect2 = new Rect();
        paint.getTextBounds(":", 0, 1, rect2);
        // Offset = ceil(|(|colon top| - |digit top|)| / 2 - colon bottom); with a digit top of
        // -20, a colon top of -14 and a colon bottom of 0 the offset is ceil(3) = 3, so the text
        // is drawn 3 px above the baseline y.
        canvas.drawText(charSequence, start, end, x, ((float) y) - ((float) Math.ceil((double) ((float) ((Math.abs(Math.abs(rect2.top) - Math.abs(rect.top)) / 2.0f) - ((float) rect2.bottom))))), paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        // rint rounds half to even, so a width of 12.5 gives 12; fontMetricsInt is left untouched,
        // so line height comes from the paint.
        return (int) ((float) Math.rint((double) paint.measureText(charSequence, start, end)));
    }
}
