/*
 * Ties a pulse wave view's visibility and animating flag to one animation run. The view becomes
 * visible and flagged as animating when the animation starts, and hidden and unflagged when it
 * ends; repeats change nothing.
 */
package app.heartrate.pulse;

import android.view.View;
import android.view.animation.Animation;

import velrato.android.virtuagym.presentation.screen.heartrate.measure.view.pager.pulse.view.HeartRatePulseView;

public class PulseAnimationListener implements Animation.AnimationListener {

  public final HeartRatePulseView.PulseView view;

  public PulseAnimationListener(final HeartRatePulseView.PulseView pulseWaveView) {
    this.view = pulseWaveView;
  }

  @Override public void onAnimationStart(final Animation animation) {
    view.setVisibility(View.VISIBLE);
    view.mAnimating = true;
  }

  @Override public void onAnimationEnd(final Animation animation) {
    view.setVisibility(View.INVISIBLE);
    view.mAnimating = false;
  }

  @Override public void onAnimationRepeat(final Animation animation) {
  }
}
