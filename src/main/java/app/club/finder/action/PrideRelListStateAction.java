/*
 * On a trigger with no payload, restores the finder's state controller and then runs a 400 ms
 * animation into the list state, with a state change listener for state 2. The list layout moves
 * to the top and the header plays its list state animator, while the footer slides down and the
 * floating button container returns to its original position.
 */
package app.club.finder.action;

import android.animation.AnimatorSet;

import app.club.finder.action.state.StateController;
import app.common.util.CommonUtilsKt;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class PrideRelListStateAction<T> implements Action1 {
    public final PrideRelActivity activity;

    public PrideRelListStateAction(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public void call(Object obj) {
        Unit unit = (Unit) obj;
        StateController stateController = this.activity.stateController;
        Intrinsics.checkNotNull(stateController);
        stateController.restore();
        PrideRelAnimationController animatorHandler = PrideRelAnimationController.getInstance();
        if (animatorHandler == null) {
            throw null;
        }
        AnimatorSet animatorSet = CommonUtilsKt.createDurationAnimatorSet(400L);
        animatorSet.play(animatorHandler.listLayout.getToTopAnimator());
        animatorSet.play(animatorHandler.header.getListStateAnimator());
        animatorSet.playTogether(animatorHandler.footer.getSlideDownAnimator(), animatorHandler.fabContainer.getToOriginal());
        animatorSet.addListener(animatorHandler.new StateChangeListener(2));
        animatorSet.start();
    }
}
