/*
 * Android CountDownTimer that drives a SecondsCounter display. Ticks lower the shared millisecond
 * and second refs one second at a time and redraw the counter. On finish it runs the counter's own
 * finish handling and then notifies the counter's listener.
 */
package app.ui.secondscounter;

import android.os.CountDownTimer;

import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;

import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Ref.LongRef;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final SecondsCounter counter;
    /**
     * Ref holders are passed by reference, so whoever created the timer sees the same decremented
     * values.
     */
    public final LongRef remainingMillis;
    public final IntRef remainingSeconds;

    public SecondsCountDownTimer(SecondsCounter counter, LongRef remainingMillis, IntRef remainingSeconds, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.counter = counter;
        this.remainingMillis = remainingMillis;
        this.remainingSeconds = remainingSeconds;
    }

    @Override
    public void onFinish() {
        SecondsCounter.onCountdownFinished(this.counter);

        final SecondsCounter.Listener listener = this.counter.listener;
        if (listener != null) {
            listener.onCountdownFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A second counts only once the time left falls more than a full second below the last
        // mark. Example: at 10000 a tick at 8950 sets millis to 9000 and seconds 10 to 9; a tick
        // at 9500 does nothing. At most one second is taken per tick.
        if (millisUntilFinished < this.remainingMillis.element - 1000) {
            LongRef millis = this.remainingMillis;
            millis.element -= 1000;

            IntRef seconds = this.remainingSeconds;
            int current = (int) (seconds.element);
            int i = current - 1;
            seconds.element = i;
            SecondsCounter.updateDisplay(this.counter, i);
        }
    }
}
