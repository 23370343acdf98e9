/*
 * Refreshes a row holder's done checkmark once an animation it listens to finishes; Android also
 * calls the end callback after a cancel.
 */
package app.activity.list.holder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {

    public final ActivityViewHolder holder;

    public AnimationEndListener(ActivityViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        this.holder.updateDoneCheckmark();
    }
}
