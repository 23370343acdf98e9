/*
 * Switches the onboarding gesture panel to the swipe-right prompt: it sets the swipe-right
 * instruction, hides the long-press icon and shows the swipe-right and done icons. Unlike the
 * other steps it holds the activity directly, so it can be built without the starter chain.
 */
package app.training.onboarding.gesture;

import android.widget.ImageView;
import android.widget.TextView;

import app.core.view.ViewUtils;
import app.res.ViewIds;
import velrato.android.virtuagym.presentation.screen.training.onboarding.view.TrainingDetailsOnboardingActivity;
import velrato.android.virtuagym.pro.pft.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnboardingSwipeRightAction extends Lambda<Unit> implements Function0<Unit> {

    /**
     * Activity whose cached views are looked up; no other state is kept.
     */
    public final TrainingDetailsOnboardingActivity activity;

    public OnboardingSwipeRightAction(TrainingDetailsOnboardingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ((TextView) activity._$_findCachedViewById(ViewIds.gesture_animation_information))
                .setText(R.string.training_detail_onboarding_swipe_actions_to_right);
        ImageView longPressIcon = (ImageView) activity._$_findCachedViewById(ViewIds.gesture_long_press_icon);
        // Throws with the id name if the view lookup returns null.
        Intrinsics.checkNotNullExpressionValue(longPressIcon, "gesture_long_press_icon");
        // The long-press icon removed here is the one OnboardingHoldAction fades in.
        ViewUtils.fadeOut(longPressIcon, 0L, 1);

        ImageView swipeRightIcon = (ImageView) activity._$_findCachedViewById(ViewIds.gesture_swipe_right_icon);
        Intrinsics.checkNotNullExpressionValue(swipeRightIcon, "gesture_swipe_right_icon");
        // Both icons faded in here are the ones OnboardingSwipeLeftAction fades out.
        ViewUtils.fadeIn(swipeRightIcon, 0L, 1);
        ImageView doneIcon = (ImageView) activity._$_findCachedViewById(ViewIds.done_icon);
        Intrinsics.checkNotNullExpressionValue(doneIcon, "done_icon");
        ViewUtils.fadeIn(doneIcon, 0L, 1);
        return Unit.INSTANCE;
    }
}
