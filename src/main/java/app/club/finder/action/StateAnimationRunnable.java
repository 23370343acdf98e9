/*
 * Runnable that animates the screen according to whether the activity's club list is empty. With
 * no clubs it slides the first footer up and hides the fab, ending in state 3, or only republishes
 * 3 if that is already the state. With clubs it restores the map and moves the list to the top,
 * ending in state 2. It works on the views held by the given controller, so those must be set
 * before run is called.
 */
package app.club.finder.action;

import android.animation.Animator;
import android.animation.AnimatorSet;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;

public final class StateAnimationRunnable implements Runnable {
    public final PrideRelActivity activity;
    public final PrideRelAnimationController controller;

    @Override
    public final void run() {
        if (this.activity.clubs.isEmpty()) {
            PrideRelAnimationController controller = this.controller;
            if (controller == null) {
                throw null;
            }
            int state = PrideRelState.getInstance().state;
            // If the current state is already 3, the state is set again without animating,
            // since the footer is already up.
            if (state == 3) {
                PrideRelState.getInstance().setState(3);
            } else {
                AnimatorSet animatorSet = app.common.util.CommonUtilsKt.createDurationAnimatorSet(PrideRelAnimationController.animationDuration);
                // Unlike showFooter, this leaves the second footer in place and moves only the
                // first footer and the fab.
                animatorSet.playTogether(new Animator[]{controller.fabContainer.animateHideBy(controller.footer.getMeasuredHeight()), controller.footer.getSlideUpAnimator()});
                animatorSet.addListener(controller.new StateChangeListener(3));
                animatorSet.start();
            }
        } else {
            PrideRelAnimationController controller2 = this.controller;
            if (controller2 == null) {
                throw null;
            }
            int state2 = PrideRelState.getInstance().state;
            int previousState = PrideRelState.getInstance().getPreviousState();
            AnimatorSet animatorSet2 = app.common.util.CommonUtilsKt.createDurationAnimatorSet(PrideRelAnimationController.animationDuration);
            // getPreviousState gives the state held before the current one. The fab and footer are
            // brought back only when that state was 3; otherwise only the map and the list move.
            if (previousState == 3) {
                animatorSet2.playTogether(new Animator[]{controller2.fabContainer.getToOriginal(), controller2.footer.getSlideDownAnimator()});
            }
            // Separate play() calls without chaining start these animators at the same moment as
            // those added by playTogether.
            animatorSet2.play(controller2.activity.createMapRestoreAnimator());
            animatorSet2.play(controller2.listLayout.getToTopAnimator());
            animatorSet2.addListener(controller2.new StateChangeListener(2));
            animatorSet2.start();
        }
    }

    public StateAnimationRunnable(PrideRelActivity prideRelActivity, PrideRelAnimationController prideRelAnimationController) {
        this.activity = prideRelActivity;
        this.controller = prideRelAnimationController;
    }
}
