/*
 * Animator listener that acts only on cancellation. When the animation is cancelled, it calls the
 * bar's animateProgress again with the stored target, duration and completion callback. Start, end
 * and repeat do nothing beyond their argument checks.
 */
package progress.widget;

import android.animation.Animator;

import velrato.android.common.presentation.widget.circularprogressbar.CircularProgressBar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;

public final class CircularProgressBarAnimatorListener implements Animator.AnimatorListener {
    public final CircularProgressBar bar;
    public final long duration;
    public final Function0<Unit> onFinished;
    public final float progress;

    public CircularProgressBarAnimatorListener(CircularProgressBar circularProgressBar, float f, long j, Function0<Unit> function0) {
        this.bar = circularProgressBar;
        this.progress = f;
        this.duration = j;
        this.onFinished = function0;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
        // A cancelled animation is replaced by a new one toward the same target, and onFinished is
        // passed on to it rather than run here.
        this.bar.animateProgress(this.progress, this.duration, this.onFinished);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // onFinished is not invoked from this listener on end.
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
    }
}
