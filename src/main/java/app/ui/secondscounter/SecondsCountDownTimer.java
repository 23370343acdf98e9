package app.ui.secondscounter;

import android.os.CountDownTimer;

import velrato.android.common.presentation.widget.secondscounter.view.SecondsCounter;

import o1.v.c.w;
import o1.v.c.x;

public final class SecondsCountDownTimer extends CountDownTimer {
    public final SecondsCounter counter;
    public final x remainingMillis;
    public final w remainingSeconds;

    public SecondsCountDownTimer(SecondsCounter counter, x remainingMillis, w remainingSeconds, long millisInFuture, long countDownInterval) {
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
            listener.onFinished();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (millisUntilFinished < this.remainingMillis.g - 1000) {
            x millis = this.remainingMillis;
            millis.g -= 1000;

            w seconds = this.remainingSeconds;
            int current = (int) (seconds.g);
            int i = current - 1;
            seconds.g = i;
            SecondsCounter.updateDisplay(this.counter, i);
        }
    }
}
