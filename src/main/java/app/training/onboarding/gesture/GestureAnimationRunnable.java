/*
 * Plays one pulse of the long-press circle on the training onboarding screen and reports when it
 * has finished. After a 1200 ms pause the circle grows to three times its size and fades to
 * transparent over 400 ms, so it ends about 1600 ms after run is called.
 */
package app.training.onboarding.gesture;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GestureAnimationRunnable implements Runnable {

    public final TrainingDetailsOnboardingActivity activity;
    /**
     * Callback run once the pulse completes; it takes no arguments and its Unit result is ignored.
     */
    public final Function0<Unit> onEnd;

    public GestureAnimationRunnable(TrainingDetailsOnboardingActivity activity, Function0<Unit> onEnd) {
        this.activity = activity;
        this.onEnd = onEnd;
    }

    @Override
    public final void run() {
        ImageView longPressCircle = (ImageView) activity._$_findCachedViewById(ViewIds.gesture_long_press_circle);
        // A second run without resetting scale and alpha animates to the same end values and so
        // shows nothing.
        longPressCircle.animate()
                .scaleY(3f)
                .scaleX(3f)
                .alpha(0f)
                .setStartDelay(1200L)
                .setDuration(400L)
                .setInterpolator(new AccelerateDecelerateInterpolator())
                .withEndAction(new Runnable() {
                    // ViewPropertyAnimator runs an end action only when the animation ends
                    // normally, so cancelling the pulse skips onEnd.
                    @Override
                    public final void run() {
                        onEnd.invoke();
                    }
                })
                .start();
    }
}
