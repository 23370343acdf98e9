/*
 * Animation listener that starts the fab container's scale-up animation when the set it is
 * attached to ends. The scale-up uses a bounce, runs for 400 ms after a 200 ms delay, and moves
 * the shared state to 2 only when it finishes. TopAnimationRunnable attaches this listener after
 * the list moves up and the map is restored.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.BounceInterpolator;

import android.animation.AnimatorListenerAdapter;

public class ScaleUpListener extends AnimatorListenerAdapter {
    public final PrideRelAnimationController controller;

    public ScaleUpListener(PrideRelAnimationController prideRelAnimationController) {
        this.controller = prideRelAnimationController;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ValueAnimator scaleUpAnimator = this.controller.fabContainer.getScaleUpAnimator();
        scaleUpAnimator.setInterpolator(new BounceInterpolator());
        scaleUpAnimator.setDuration(400);
        scaleUpAnimator.setStartDelay(200);
        scaleUpAnimator.addListener(this.controller.new StateChangeListener(2));
        scaleUpAnimator.start();
    }
}
