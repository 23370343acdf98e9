/*
 * Animation that moves a ProgressBar's primary and secondary progress from start to end values on
 * every frame. Each frame it computes both values from interpolatedTime and writes them to the
 * bar. The fields are public and read on each frame, so changing them while the animation runs
 * affects the frames that remain.
 */
package app.progress;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public class ProgressAnimation extends Animation {
    public ProgressBar progressBar;
    public float startProgress;
    public float endProgress;
    public float startSecondaryProgress;
    public float endSecondaryProgress;

    public ProgressAnimation(ProgressBar pb, float from, float to, float fromSecondary, float toSecondary) {
        this.progressBar = pb;
        this.startProgress = from;
        this.endProgress = to;
        this.startSecondaryProgress = fromSecondary;
        this.endSecondaryProgress = toSecondary;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // Both calls pass end, start, the frame time and start again, in that order, and the
        // secondary value uses its own pair of fields.
        float progress = app.common.util.CommonUtilsKt.interpolateFloat(this.endProgress, this.startProgress, interpolatedTime, this.startProgress);
        float secondaryProgress = app.common.util.CommonUtilsKt.interpolateFloat(this.endSecondaryProgress, this.startSecondaryProgress, interpolatedTime, this.startSecondaryProgress);
        // The int cast truncates toward zero, so 42.9 becomes 42, and values past the bar's range
        // are passed on unchanged.
        this.progressBar.setProgress((int) progress);
        this.progressBar.setSecondaryProgress((int) secondaryProgress);
    }
}
