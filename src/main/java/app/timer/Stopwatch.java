package app.timer;

import android.os.Handler;

import app.heartrate.presenter.HeartRatePresenter;

/**
 * A class for keeping track of a stopwatch.
 */

public class Stopwatch {

    public TickListener listener;
    public int elapsed = 0;
    public TimerInterval interval;
    public Handler handler = new Handler();
    public Runnable ticker;


    /**
     * Creates a new stopwatch with the specified TimerInterval and optional TickListener
     */
    public Stopwatch(final TimerInterval interval,
                     TickListener listener) {
        this.interval = interval;
        this.listener = listener;
        this.ticker = new Runnable() {
            @Override
            public void run() {
                // Elapsed grows by one interval per run, so with TENTH_OF_A_SECOND it reads 100,
                // 200, 300 ms.
                elapsed += Stopwatch.this.interval.getValue();
                // The listener must be a MeasurementTimeoutProvider, otherwise this cast throws.
                if (Stopwatch.this.listener != null) {
                    ((HeartRatePresenter.MeasurementTimeoutProvider) Stopwatch.this.listener).onTick(elapsed);
                }
                // Reposts itself, so ticking continues until the runnable is removed from the
                // handler.
                handler.postDelayed(ticker, Stopwatch.this.interval.getValue());
            }
        };
    }

    public interface TickListener {
        /** Called on every tick with the time elapsed since the start, in milliseconds. */
        void onTick(int elapsed);
    }

}
