/*
 * Runnable that moves the list to the top and restores the map together over 400 ms. It then hands
 * off to ScaleUpListener, which bounces the fab back in and only afterwards sets state 2. The
 * controller's listLayout and activity must be set before run is called.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.animation.AnimatorSet;

public final class TopAnimationRunnable implements Runnable {
    public final PrideRelAnimationController controller;

    @Override
    public final void run() {
        PrideRelAnimationController controller = this.controller;
        if (controller == null) {
            throw null;
        }
        AnimatorSet animatorSet = app.common.util.CommonUtilsKt.createDurationAnimatorSet(PrideRelAnimationController.animationDuration);
        animatorSet.playTogether(new Animator[]{controller.listLayout.getToTopAnimator(), controller.activity.createMapRestoreAnimator()});
        animatorSet.addListener(new ScaleUpListener(controller));
        animatorSet.start();
    }

    public TopAnimationRunnable(PrideRelAnimationController prideRelAnimationController) {
        this.controller = prideRelAnimationController;
    }
}
