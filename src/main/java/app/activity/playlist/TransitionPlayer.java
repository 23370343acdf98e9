/*
 * Plays a rest. start stores the item, speaks the introduction through TransitionAnnouncer and
 * starts a one-second Countdown for the item's remaining seconds. Each tick lowers
 * remainingDuration by one, may speak or tick, and publishes the item on transitionEvent. When the
 * countdown ends, the completion listener is called.
 */
package app.activity.playlist;

import app.speech.callbacks.AudioPlayer;
import app.timer.Countdown;
import app.timer.TimerInterval;
import o1.v.c.Intrinsics;

public final class TransitionPlayer implements PlaybackControls {
  public AudioPlayer audioPlayer;
  public CompletionListener completionListener;
  public PlayerBus playerBus;
  public TransitionItem currentItem;
  public final Countdown timer = new Countdown(TimerInterval.SECONDS, new TransitionTimerListener());

  @Override
  public final void reset() {
    this.timer.stop();
    this.completionListener = null;
  }

  /**
   * Used by TransitionAnnouncer, so audioPlayer must be set before start is called.
   */
  public final AudioPlayer getAudioPlayer() {
    AudioPlayer audioPlayer = this.audioPlayer;
    if (audioPlayer == null) {
      Intrinsics.m("audioPlayer");
      throw null;
    }

    return audioPlayer;
  }

  public final void start(TransitionItem item) {
    this.currentItem = item;
    // The announcement runs before the timer starts, so it states the seconds left at that moment:
    // 30 for a fresh 30-second rest, or 12 for a resumed one.
    new TransitionAnnouncer(this, item).invoke();
    // remainingDuration is in seconds; 30 becomes 30000 ms.
    this.timer.mRemaining = item.remainingDuration * 1000;
    this.timer.start();
  }

  @Override
  public final void stop() {
    this.timer.stop();
  }

  public final class TransitionTimerListener implements Countdown.CountdownListener {

    @Override
    public void onTick(int tick) {
      TransitionItem currentItem1 = TransitionPlayer.this.currentItem;
      if (currentItem1 == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      // The tick value is ignored. Each callback removes one second, clamped at 0, so the count
      // relies on the Countdown firing once per second.
      int remainingDuration = currentItem1.remainingDuration;
      currentItem1.remainingDuration = Math.max(0, remainingDuration - 1);
      currentItem1 = TransitionPlayer.this.currentItem;
      if (currentItem1 == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      int playerDuration = currentItem1.remainingDuration;
      // Nothing is spoken at 0 seconds or for definitions without custom media. announceTimeLeft
      // is tried first, and announceCount only when it returns false.
      if (currentItem1.activityInfo.definition.hasCustomMedia() && playerDuration > 0) {
        AudioPlayer audioPlayer = TransitionPlayer.this.audioPlayer;
        if (audioPlayer == null) {
          Intrinsics.m("audioPlayer");
          throw null;
        }

        if (!audioPlayer.announceTimeLeft(playerDuration)) {
          audioPlayer = TransitionPlayer.this.audioPlayer;
          if (audioPlayer == null) {
            Intrinsics.m("audioPlayer");
            throw null;
          }

          // tick during the last five seconds when nothing else was announced
          if (!audioPlayer.announceCount(playerDuration) && 1 <= playerDuration && 5 >= playerDuration) {
            audioPlayer = TransitionPlayer.this.audioPlayer;
            if (audioPlayer == null) {
              Intrinsics.m("audioPlayer");
              throw null;
            }

            audioPlayer.playTick();
          }
        }
      }

      // playerBus must be set even though the event goes to the static subject rather than through
      // this instance.
      if (TransitionPlayer.this.playerBus == null) {
        Intrinsics.m("playerBus");
        throw null;
      }

      currentItem1 = TransitionPlayer.this.currentItem;
      if (currentItem1 == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      PlayerBus.transitionEvent.onNext(currentItem1);
    }

    @Override
    public void onComplete() {
      CompletionListener listener = TransitionPlayer.this.completionListener;
      if (listener != null) {
        listener.onComplete();
      }
    }
  }

}
