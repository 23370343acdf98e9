/*
 * Fades in the button gradient overlay of the pro features screen once the animation it listens to
 * has finished; start and repeat events do nothing.
 */
package app.pro.animation;

import android.view.View;
import android.view.animation.Animation;

import velrato.android.common.presentation.screen.pro.features.view.ProFeaturesActivity;

import res.IdResources;

public final class ProFeaturesAnimationListener implements Animation.AnimationListener {

    public final ProFeaturesActivity activity;

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ProFeaturesActivity proFeaturesActivity = this.activity;
        View overlay = proFeaturesActivity.findViewById(IdResources.button_gradient_overlay);
        // A delay of 0 makes the fade begin as soon as the animation ends.
        proFeaturesActivity.fadeInView(overlay, 0L);
    }

    public ProFeaturesAnimationListener(ProFeaturesActivity activity) {
        this.activity = activity;
    }
}
