package velrato.android.common.presentation.widget.secondscounter.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.secondscounter.SecondsCountDownTimer;
import app.ui.secondscounter.SecondsCounterClickListener;
import kotlin.jvm.internal.Ref;

/**
 * Counts down the seconds before something starts (a video, a set) and shows the seconds left.
 * A tap cancels the countdown; the listener hears whether it finished or was cancelled.
 */
public class SecondsCounter extends AppCompatTextView {

    public interface Listener {
        void onCountdownFinished();

        void onCountdownCancelled();
    }

    public Listener listener;

    private CountDownTimer timer;

    public SecondsCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new SecondsCounterClickListener(this));
    }

    /** Shows the seconds and counts them down to zero, one a second. */
    public void startCountdown(int seconds, Listener listener) {
        cancelTimer();
        this.listener = listener;
        Ref.LongRef remainingMillis = new Ref.LongRef();
        remainingMillis.element = seconds * 1000L;
        Ref.IntRef remainingSeconds = new Ref.IntRef();
        remainingSeconds.element = seconds;
        updateDisplay(this, seconds);
        setVisibility(View.VISIBLE);
        timer = new SecondsCountDownTimer(this, remainingMillis, remainingSeconds, seconds * 1000L, 100L);
        timer.start();
    }

    public boolean isCounting() {
        return timer != null;
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public static void updateDisplay(SecondsCounter counter, int seconds) {
        counter.setText(String.valueOf(seconds));
    }

    public static void onCountdownFinished(SecondsCounter counter) {
        counter.timer = null;
        counter.setVisibility(View.GONE);
    }

    /** A tap while counting cancels the countdown. */
    public static void handleClick(SecondsCounter counter) {
        if (counter.timer == null) {
            return;
        }
        counter.cancelTimer();
        counter.setVisibility(View.GONE);
        if (counter.listener != null) {
            counter.listener.onCountdownCancelled();
        }
    }
}
