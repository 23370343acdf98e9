/*
 * Chains countdown text animations on one view: when an animation ends, the next is started from
 * this listener's value. A value of "1" is followed by "GO", and any other integer n is followed
 * by n − 1. A value that is not an integer (such as "GO") makes parseInt throw, and the swallowed
 * exception ends the chain.
 */
package app.activity.player.countdown;

import android.view.animation.Animation;

import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;

public final class CountdownAnimationListener implements Animation.AnimationListener {
    public final ActivityPlayerCountdown countdownView;
    public final String value;

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
    }

    public CountdownAnimationListener(ActivityPlayerCountdown activityPlayerCountdown, String str) {
        this.countdownView = activityPlayerCountdown;
        this.value = str;
    }

    public void onAnimationEnd(Animation animation) {
        try {
            // Example: value "3" leads to animateCountdownText with "2", and "1" leads to "GO".
            int parseInt = Integer.parseInt(this.value);
            if (parseInt == 1) {
                ActivityPlayerCountdown.animateCountdownText(this.countdownView, "GO");
            } else {
                ActivityPlayerCountdown.animateCountdownText(this.countdownView, String.valueOf(parseInt - 1));
            }
        } catch (Exception unused) {
        }
    }
}
