/*
 * Countdown listener that feeds ticks into the player activity's state and progress, and moves the
 * player presenter on to the current item when the countdown finishes. A cancelled countdown is
 * ignored.
 */
package app.activity.player.listeners;

import activity.player.presenter.coroutine.ActivityPlayerControlsPresenter;
import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;
import velrato.android.virtuagym.presentation.screen.activity.player.view.ActivityPlayerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class CountdownListener implements ActivityPlayerCountdown.Listener {
    public final ActivityPlayerActivity activity;

    public CountdownListener(ActivityPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownCancelled() {
    }

    @Override
    public void onCountdownFinished() {
        // Throws if the player component's presenter was never initialized.
        ActivityPlayerControlsPresenter activityPlayerControlsPresenter = this.activity.getPlayerComponent().playerPresenter;
        if (activityPlayerControlsPresenter != null) {
            activityPlayerControlsPresenter.showCurrentItem();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("playerPresenter");
            throw null;
        }
    }

    @Override
    public void onCountdownTick(int seconds, int millisRemaining) {
        // The state is set again on every tick.
        this.activity.setPlayerState(2);
        float total = seconds;
        // The progress is (1 - (seconds - millisRemaining) / seconds) * 100; for seconds = 10 and
        // millisRemaining = 4 this gives (1 - 0.6) * 100 = 40.
        this.activity.updateCountdownProgress((1 - (total - millisRemaining) / total) * 100, null);
    }
}
