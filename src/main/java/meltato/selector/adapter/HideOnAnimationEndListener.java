package meltato.selector.adapter;

import android.view.View;
import android.view.animation.Animation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.core.view.ViewUtils;

/**
 * Hides the given view when an animation end is reached, and reports the holder's removal
 * finished to the animator.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final View view;
    public final SimpleItemAnimator animator;
    public final RecyclerView.ViewHolder holder;

    public HideOnAnimationEndListener(View view, SimpleItemAnimator animator, RecyclerView.ViewHolder holder) {
        this.view = view;
        this.animator = animator;
        this.holder = holder;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // No impl needed here
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // No impl needed here
    }

    /**
     * Only the end of the animation hides the view, so it stays visible while the animation runs.
     * The finished removal takes the row out of the list and recycles its holder; the view is then
     * shown again for its next bind.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtils.hide(view);
        animator.dispatchRemoveFinished(holder);
        ViewUtils.show(view);
    }
}
