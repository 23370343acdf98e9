/*
 * Switches the onboarding gesture panel to the hold prompt: it sets the hold instruction text,
 * fades out the swipe-left and select-mode icons and fades in the long-press icon.
 * OnboardingAnimationAction hands it to the activity as its first callback.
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

public final class OnboardingHoldAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Chain back to OnboardingAnimationStarter, whose activity field holds the views.
     */
    public final OnboardingAnimationAction actions;

    public OnboardingHoldAction(OnboardingAnimationAction actions) {
        super(0);
        this.actions = actions;
    }

    @Override
    public Unit invoke() {
        ((TextView) actions.actions.activity._$_findCachedViewById(ViewIds.gesture_animation_information))
                .setText(R.string.training_detail_onboarding_swipe_actions_hold);

        ImageView swipeLeftIcon = (ImageView) actions.actions.activity._$_findCachedViewById(ViewIds.gesture_swipe_left_icon);
        // Each lookup is checked, so a missing view throws with its id name instead of failing
        // later inside ViewUtils.
        Intrinsics.checkNotNullExpressionValue(swipeLeftIcon, "gesture_swipe_left_icon");
        // The swipe-left and select-mode icons are the two that OnboardingSwipeLeftAction fades
        // in, so the panel swaps from the swipe-left icons to the hold icon.
        ViewUtils.fadeOut(swipeLeftIcon, 0L, 1);
        ImageView selectModeIcon = (ImageView) actions.actions.activity._$_findCachedViewById(ViewIds.select_mode_icon);
        Intrinsics.checkNotNullExpressionValue(selectModeIcon, "select_mode_icon");
        ViewUtils.fadeOutToInvisible(selectModeIcon, 0L, 1);
        ImageView longPressIcon = (ImageView) actions.actions.activity._$_findCachedViewById(ViewIds.gesture_long_press_icon);
        Intrinsics.checkNotNullExpressionValue(longPressIcon, "gesture_long_press_icon");
        // The long-press icon shown here is the one OnboardingSwipeRightAction fades out.
        ViewUtils.fadeIn(longPressIcon, 0L, 1);

        return Unit.INSTANCE;
    }
}
