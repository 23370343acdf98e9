package meltato.selector.adapter;

import android.view.View;
import android.view.animation.Animation;

import app.core.view.ViewUtils;

/**
 * Hides the given view when an animation end is reached.
 */
public final class HideOnAnimationEndListener implements Animation.AnimationListener {
    public final View view;

    public HideOnAnimationEndListener(View view) {
        this.view = view;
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
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        ViewUtils.hide(view);
    }
}
