/*
 * Plays a timed item with a one-second Countdown. start loads the item's remaining time in
 * milliseconds. Each tick stores the time left on the item, may announce it, and posts the item on
 * the PlayerBus. When the countdown ends, the completion listener is called. audioPlayer and
 * playerBus must be set before ticks arrive.
 */
package app.activity.playlist;

import app.speech.callbacks.AudioPlayer;
import app.timer.Countdown;
import app.timer.TimerInterval;
import app.units2.Duration;
import o1.v.c.Intrinsics;

import java.util.concurrent.TimeUnit;

public final class TimedPlayer implements PlaybackControls {
  public AudioPlayer audioPlayer;
  public CompletionListener completionListener;
  public PlayerBus playerBus;
  public TimedItem currentItem;
  public final Countdown timer = new Countdown(TimerInterval.SECONDS, new TimedTimerListener());

  @Override
  public final void reset() {
    this.timer.stop();
    this.completionListener = null;
  }

  public final void start(TimedItem item) {
    this.currentItem = item;
    // Starting from remainingDuration rather than initialDuration resumes an interrupted item; 45
    // seconds left gives 45000 ms.
    this.timer.mRemaining = item.remainingDuration.totalSeconds() * 1000;
    this.timer.start();
  }

  @Override
  public final void stop() {
    this.timer.stop();
  }

  public final class TimedTimerListener implements Countdown.CountdownListener {
    @Override
    public void onTick(int tick) {
      // The tick is read as milliseconds left and turned into seconds for the announcements and
      // the stored Duration.
      Duration duration = new Duration(tick, TimeUnit.MILLISECONDS);
      int playerDuration = duration.totalSeconds();
      TimedItem currentItem = TimedPlayer.this.currentItem;
      if (currentItem == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      // Announcing happens only for definitions with custom media and while seconds remain.
      // announceTimeLeft is tried first, and announceCount is used when it returns false.
      if (currentItem.activityInfo.definition.hasCustomMedia() && playerDuration > 0) {
        AudioPlayer audioPlayer = TimedPlayer.this.audioPlayer;
        if (audioPlayer == null) {
          Intrinsics.m("audioPlayer");
          throw null;
        }

        if (!audioPlayer.announceTimeLeft(playerDuration)) {
          audioPlayer = TimedPlayer.this.audioPlayer;
          if (audioPlayer == null) {
            Intrinsics.m("audioPlayer");
            throw null;
          }

          audioPlayer.announceCount(playerDuration);
        }
      }

      TimedItem timedItem = TimedPlayer.this.currentItem;
      if (timedItem == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      // Writing the time left back onto the item is what lets a later start resume from this
      // point.
      timedItem.remainingDuration = duration;
      PlayerBus playerBus = TimedPlayer.this.playerBus;
      if (playerBus == null) {
        Intrinsics.m("playerBus");
        throw null;
      }

      timedItem = TimedPlayer.this.currentItem;
      if (timedItem == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      playerBus.postTimedItem(timedItem);
    }

    @Override
    public void onComplete() {
      CompletionListener listener = TimedPlayer.this.completionListener;
      if (listener != null) {
        listener.onComplete();
      }
    }
  }

}
