/*
 * Switches the onboarding gesture panel to the swipe-left prompt: it sets the swipe-left
 * instruction, hides the swipe-right and done icons and shows the swipe-left and select-mode
 * icons. OnboardingAnimationStarter passes it as the first callback to the activity's state
 * animation.
 */
package app.training.onboarding.gesture;

import android.widget.ImageView;
import android.widget.TextView;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardingSwipeLeftAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Only its activity field is read.
     */
    public final OnboardingAnimationStarter actions;

    public OnboardingSwipeLeftAction(OnboardingAnimationStarter actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        ((TextView) actions.activity._$_findCachedViewById(ViewIds.gesture_animation_information))
                .setText(R.string.training_detail_onboarding_swipe_actions_to_left);

        ImageView swipeRightIcon = (ImageView) actions.activity._$_findCachedViewById(ViewIds.gesture_swipe_right_icon);
        // A null lookup throws here, with the view id as the message.
        Intrinsics.checkNotNullExpressionValue(swipeRightIcon, "gesture_swipe_right_icon");
        // The swipe-right and done icons faded out here are the two that
        // OnboardingSwipeRightAction fades in.
        ViewUtils.fadeOut(swipeRightIcon, 0L, 1);

        ImageView swipeLeftIcon = (ImageView) actions.activity._$_findCachedViewById(ViewIds.gesture_swipe_left_icon);
        Intrinsics.checkNotNullExpressionValue(swipeLeftIcon, "gesture_swipe_left_icon");
        // The swipe-left and select-mode icons shown here are the ones OnboardingHoldAction fades
        // out.
        ViewUtils.fadeIn(swipeLeftIcon, 0L, 1);

        ImageView doneIcon = (ImageView) actions.activity._$_findCachedViewById(ViewIds.done_icon);
        Intrinsics.checkNotNullExpressionValue(doneIcon, "done_icon");
        // The done icon gives way to the select-mode icon, so each swipe direction shows its own
        // second icon.
        ViewUtils.fadeOut(doneIcon, 0L, 1);
        ImageView selectModeIcon = (ImageView) actions.activity._$_findCachedViewById(ViewIds.select_mode_icon);
        Intrinsics.checkNotNullExpressionValue(selectModeIcon, "select_mode_icon");
        ViewUtils.fadeIn(selectModeIcon, 0L, 1);
        return Unit.INSTANCE;
    }
}
