/*
 * Copies a CircularProgressBar's styled XML attributes onto the bar, as a receiver lambda over the
 * TypedArray. Each attribute falls back to a default when absent. The initial progress is turned
 * into a sweep angle instead of being stored directly.
 */
package progress.widget;

import android.content.res.TypedArray;

import app.android.res.R;

import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StyleAttributesReader extends Lambda<Unit> implements Function1<TypedArray, Unit> {
    public final CircularProgressBar bar;

    public StyleAttributesReader(CircularProgressBar circularProgressBar) {
        super(1);
        this.bar = circularProgressBar;
    }

    @Override
    public Unit invoke(TypedArray obj) {
        TypedArray typedArray = (TypedArray) obj;
        Intrinsics.e(typedArray, "$receiver");
        // Defaults are a 20 px stroke, 0 stroke percentage and a 400 ms animation, with text and
        // rounded corners off.
        this.bar.strokeWidth = typedArray.getDimension(R.styleable.CircularProgressBar_stroke_width, 20.0f);
        this.bar.strokeWidthPercentage = typedArray.getFloat(R.styleable.CircularProgressBar_stroke_width_percentage, 0.0f);
        this.bar.setAnimationDuration(typedArray.getInt(R.styleable.CircularProgressBar_animation_duration, 400));
        this.bar.showText = typedArray.getBoolean(R.styleable.CircularProgressBar_show_text, false);
        this.bar.showRoundedCorners = typedArray.getBoolean(R.styleable.CircularProgressBar_show_rounded_corners, false);
        // The default -1 is opaque white (0xFFFFFFFF) as an ARGB int.
        this.bar.progressColor = typedArray.getColor(R.styleable.CircularProgressBar_progress_color, -1);
        this.bar.textColor = typedArray.getColor(R.styleable.CircularProgressBar_text_color, -1);
        float f = typedArray.getFloat(R.styleable.CircularProgressBar_progress, 0.0f);
        CircularProgressBar circularProgressBar = this.bar;
        // The sweep angle scales linearly with progress, using the bar's current maxSweepAngle and
        // maxProgress. For example, 360 and 100 turn a progress of 25 into 90 degrees, and a
        // progress of 0 gives 0.
        circularProgressBar.sweepAngle = (circularProgressBar.maxSweepAngle / circularProgressBar.maxProgress) * f;
        return Unit.INSTANCE;
    }
}
