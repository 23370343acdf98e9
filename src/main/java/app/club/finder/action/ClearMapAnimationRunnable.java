/*
 * Cancels the finder activity's running call, if there is one, and then sets the activity's
 * clearMapThread field to null. The geocode action checks that field to decide whether to start
 * this runnable on a new thread.
 */
package app.club.finder.action;

import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ClearMapAnimationRunnable implements Runnable {
    public final PrideRelActivity activity;

    public ClearMapAnimationRunnable(PrideRelActivity prideRelActivity) {
        this.activity = prideRelActivity;
    }

    @Override
    public final void run() {
        okhttp3.Call runningAnimator = this.activity.runningAnimator;
        if (runningAnimator != null) {
            Intrinsics.checkNotNull(runningAnimator);
            runningAnimator.cancel();
        }
        this.activity.clearMapThread = null;
    }
}
