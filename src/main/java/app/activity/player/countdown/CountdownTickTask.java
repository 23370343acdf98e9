/*
 * Runs one countdown on the view. It shows the starting count, then starts an Android
 * CountDownTimer that checks every 100 ms, lowers the count once per elapsed second, and ends with
 * "GO" and a finish sound. The counter and the time left are Kotlin Ref holders shared with
 * whoever built the task, so this runnable and the timer callbacks update the same values.
 * Listeners get the view's start time and the count minus one.
 */
package app.activity.player.countdown;

import android.os.CountDownTimer;

import velrato.android.ui.activity.presentation.widget.activity.player.ActivityPlayerCountdown;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

public final class CountdownTickTask implements Runnable {
    public final ActivityPlayerCountdown countdownView;
    public final IntRef counter;
    public final LongRef timeLeft;

    @Override
    public final void run() {
        ActivityPlayerCountdown.setCountdownText(this.countdownView, String.valueOf(this.counter.element));
        ActivityPlayerCountdown activityPlayerCountdown = this.countdownView;
        ActivityPlayerCountdown.Listener countdownListener = activityPlayerCountdown.listener;
        if (countdownListener != null) {
            // Listeners are given one less than the shown count; with counter 3 they receive 2.
            countdownListener.onCountdownTick(activityPlayerCountdown.getStartTime(), this.counter.element - 1);
        }
        // Any earlier timer stored on the view is cancelled first, so two timers never decrement
        // the same shared counter.
        CountDownTimer countDownTimer = this.countdownView.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer spans the whole remaining time, and the shared timeLeft then serves as the
        // threshold for the next whole second.
        this.countdownView.countDownTimer = new CountDownTimer(this.timeLeft.element, 100) {
            public void onFinish() {
                // On finish, whatever count is shown is replaced by "GO", the finish sound plays,
                // and then the listener is told.
                ActivityPlayerCountdown.setCountdownText(CountdownTickTask.this.countdownView, "GO");
                CountdownTickTask.this.countdownView.getAudioPlayer().playFinishSound();
                ActivityPlayerCountdown.Listener countdownListener = CountdownTickTask.this.countdownView.listener;
                if (countdownListener != null) {
                    countdownListener.onCountdownFinished();
                }
            }

            public void onTick(long j) {
                CountdownTickTask countdownTickTask = CountdownTickTask.this;
                LongRef longRef = countdownTickTask.timeLeft;
                long j2 = longRef.element;
                // Count down by one each time another full second has passed.
                if (j < j2 - 1000) {
                    // Example: with timeLeft 3000 and counter 3, a tick at 1950 passes (1950 <
                    // 2000), so timeLeft becomes 2000 and counter becomes 2. Only one step is
                    // taken per tick, so a late tick that skips two seconds is caught up on the
                    // next tick.
                    longRef.element = j2 - 1000;
                    IntRef intRef = countdownTickTask.counter;
                    intRef.element--;
                    ActivityPlayerCountdown activityPlayerCountdown = countdownTickTask.countdownView;
                    ActivityPlayerCountdown.Listener countdownListener = activityPlayerCountdown.listener;
                    if (countdownListener != null) {
                        countdownListener.onCountdownTick(activityPlayerCountdown.getStartTime(), CountdownTickTask.this.counter.element - 1);
                    }
                    CountdownTickTask countdownTickTask2 = CountdownTickTask.this;
                    ActivityPlayerCountdown.setCountdownText(countdownTickTask2.countdownView, String.valueOf(countdownTickTask2.counter.element));
                }
            }
        };
        // The timer is stored on the view before it starts, so the next run of this task can
        // cancel it.
        this.countdownView.countDownTimer.start();
    }

    public CountdownTickTask(ActivityPlayerCountdown activityPlayerCountdown, IntRef intRef, LongRef longRef) {
        this.countdownView = activityPlayerCountdown;
        this.counter = intRef;
        this.timeLeft = longRef;
    }
}
