/*
 * Animates a PercentageCircle's fluid level between two percentages, frame by frame.
 */
package app.core.common.presentation.widget.percentagecircle;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle;

/** Raises (or lowers) the circle's fluid from one percentage to another over the animation. */
public final class PercentageAnimation extends Animation {

    public final PercentageCircle circle;
    public final int fromPercentage;
    public final int toPercentage;

    public PercentageAnimation(PercentageCircle circle, int fromPercentage, int toPercentage) {
        this.circle = circle;
        this.fromPercentage = fromPercentage;
        this.toPercentage = toPercentage;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // The level moves linearly with the interpolated time. For example, going from 20 to 80, a
        // time of 0.5 sets the level to 50.
        circle.setFluidLevel(fromPercentage + (toPercentage - fromPercentage) * interpolatedTime);
        // The stored percentage changes only on the final frame, so it keeps the start value while
        // the animation runs.
        if (interpolatedTime >= 1f) {
            circle.percentage = toPercentage;
        }
    }
}
