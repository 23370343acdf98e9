package app.timer;

import rx.Observable;
import rx.Subscription;
import rx.functions.Actions;

import java.util.concurrent.TimeUnit;

import rx.schedulers.Schedulers;

/**
 * A class for keeping track of a countdown.
 */
public class Countdown {
  public CountdownListener mListener;
  public int mRemaining = 0;
  public Subscription mTimeSub;
  public TimerInterval mInterval;

  public Countdown(final TimerInterval interval,
                   CountdownListener listener) {
    mInterval = interval;
    mListener = listener;
  }

  /**
   * Starts counting down the remaining time, stopping any previously started timer.
   */
  public void start() {
    // Stop previously started timer if one exists
    if (mTimeSub != null && !mTimeSub.isUnsubscribed()) {
      mTimeSub.unsubscribe();
    }

    rx.functions.Action1<Long> timer = new rx.functions.Action1<Long>() {
      @Override
      public void call(Long aLong) {
        // Each tick removes one interval, so mRemaining can go below zero when it was not a
        // multiple of the interval.
        mRemaining -= mInterval.getValue();
        if (mListener != null) {
          mListener.onTick(mRemaining);
        }
      }
    };

    rx.functions.Action1 error = Actions.empty();

    rx.functions.Action0 complete = new rx.functions.Action0() {
      @Override
      public void call() {
        if (mListener != null) {
          mListener.onComplete();
        }
      }
    };

    // Number of ticks until the countdown ends
    int count = (int) (Math.ceil((double) mRemaining / mInterval.getValue()));
    // Emits after one interval, then every interval, on the io scheduler; take(count) ends the
    // stream so complete fires after the last tick.
    mTimeSub = Observable.interval(mInterval.getValue(), mInterval.getValue(), TimeUnit.MILLISECONDS,
      Schedulers.io())
      .take(count)
      .subscribeOn(Schedulers.io())
      .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
      .subscribe(timer, error, complete);
  }

  /**
   * Resets the remaining time and stops the timer
   */
  public void stop() {
    // Cancels without calling onComplete; the listener only hears about finished countdowns.
    mRemaining = 0;
    if (mTimeSub != null && !mTimeSub.isUnsubscribed()) {
      mTimeSub.unsubscribe();
    }
  }

  /**
   * A listener for getting callbacks when the timer ticks.
   */
  public interface CountdownListener {
    /**
     * Called every time the timer ticks by the TimerInterval
     *
     * @param remainingMillis The remaining time in millis
     */
    void onTick(int remainingMillis);

    /**
     * Called when the countdown finishes
     */
    void onComplete();
  }
}
