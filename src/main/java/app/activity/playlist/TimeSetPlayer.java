/*
 * start loads a reps item and sets the countdown to its remaining reps in milliseconds. Each tick
 * writes the remaining seconds back into the item, may speak them, and posts the item on the
 * player bus. reset also drops the completion listener, while stop only halts the timer.
 */
package app.activity.playlist;

import app.speech.callbacks.AudioPlayer;
import app.timer.Countdown;
import app.timer.TimerInterval;

/**
 * Plays a strength set counted in seconds: the item's remaining reps are its remaining seconds,
 * counted down once a second.
 */
public final class TimeSetPlayer implements PlaybackControls {
  public AudioPlayer audioPlayer;
  public CompletionListener completionListener;
  public PlayerBus playerBus;
  public RepsItem currentItem;
  public final Countdown timer = new Countdown(TimerInterval.SECONDS, new TimeSetTimerListener());

  public final void start(RepsItem item) {
    this.currentItem = item;
    // For example, 30 remaining reps give 30000 ms.
    this.timer.mRemaining = item.remainingReps * 1000;
    this.timer.start();
  }

  @Override
  public final void reset() {
    this.timer.stop();
    this.completionListener = null;
  }

  @Override
  public final void stop() {
    this.timer.stop();
  }

  public final class TimeSetTimerListener implements Countdown.CountdownListener {
    @Override
    public void onTick(int remainingMillis) {
      // Division truncates and the max clamps negative values to zero, so 2500 ms gives 2 seconds.
      int seconds = Math.max(0, remainingMillis / 1000);
      currentItem.remainingReps = seconds;
      // It speaks only for definitions with custom media and only above zero, and announceCount
      // runs when announceTimeLeft returns false.
      if (currentItem.activityInfo.definition.hasCustomMedia() && seconds > 0 && !audioPlayer.announceTimeLeft(seconds)) {
        audioPlayer.announceCount(seconds);
      }
      playerBus.postRepsItem(currentItem);
    }

    @Override
    public void onComplete() {
      if (completionListener != null) {
        completionListener.onComplete();
      }
    }
  }
}
