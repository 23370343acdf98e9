/*
 * Plays a reps set by timing each rep with a Countdown of activityInfo.timeoutMillis. Each time
 * the countdown ends, the listener takes one rep off currentItem, posts the item on the PlayerBus,
 * speaks or ticks, and restarts the timer. This repeats until no reps remain and the completion
 * listener is called. audioPlayer and playerBus must be set before the first timeout.
 */
package app.activity.playlist;

import app.common.di.ResourceResolver;
import app.res.drawable.ArrayRes;
import app.res.drawable.StringRes;
import app.speech.callbacks.AudioPlayer;
import app.timer.Countdown;
import app.timer.TimerInterval;
import kotlin.text.StringsKt;
import kotlin.collections.ArraysKt;
import o1.v.c.Intrinsics;

public final class RepsPlayer implements PlaybackControls {
  public AudioPlayer audioPlayer;
  public CompletionListener completionListener;
  public PlayerBus playerBus;
  public RepsItem currentItem;
  public final Countdown timer = new Countdown(TimerInterval.TENTH_OF_A_SECOND, new RepsTimerListener());

  @Override
  public final void reset() {
    this.timer.stop();
    // Dropping the listener keeps a later onComplete from reporting completion to the previous
    // user of this player.
    this.completionListener = null;
  }

  public final void startTimer() {
    Countdown timer = this.timer;
    PlaylistItem item = this.currentItem;
    if (item == null) {
      Intrinsics.m("currentPlaylistItem");
      throw null;
    }

    // Every rep waits the full timeoutMillis again, whatever was left of the previous countdown.
    timer.mRemaining = item.activityInfo.timeoutMillis;
    timer.start();
  }

  public final void start(RepsItem item) {
    // currentItem must be assigned before startTimer, which reads it.
    this.currentItem = item;
    startTimer();
  }

  @Override
  public final void stop() {
    this.timer.stop();
  }

  public final class RepsTimerListener implements Countdown.CountdownListener {
    /**
     * Ticks are ignored; only the end of each countdown counts.
     */
    @Override
    public void onTick(int tick) {
    }

    @Override
    public void onComplete() {
      RepsItem currentItem = RepsPlayer.this.currentItem;
      if (currentItem == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      int remainingReps = currentItem.remainingReps;
      // The count never drops below 0, so an item that starts at 0 reps completes on its first
      // timeout without a decrement.
      if (remainingReps > 0) {
        remainingReps--;
        currentItem.remainingReps = remainingReps;
      }

      PlayerBus playerBus = RepsPlayer.this.playerBus;
      if (playerBus == null) {
        Intrinsics.m("playerBus");
        throw null;
      }

      currentItem = RepsPlayer.this.currentItem;
      if (currentItem == null) {
        Intrinsics.m("currentPlaylistItem");
        throw null;
      }

      // The post comes before the completion check, so subscribers also see the final count of 0.
      playerBus.postRepsItem(currentItem);
      boolean spoken = false;
      boolean shouldTick = true;
      // Completion does not restart the timer, which ends the rep loop; after reset the listener
      // is null and nothing is reported.
      if (remainingReps <= 0) {
        CompletionListener listener = RepsPlayer.this.completionListener;
        if (listener != null) {
          listener.onComplete();
        }
      } else {
        currentItem = RepsPlayer.this.currentItem;
        if (currentItem == null) {
          Intrinsics.m("currentPlaylistItem");
          throw null;
        }

        // Re-read from the item, this equals the value just decremented and is at least 1 in this
        // branch.
        remainingReps = currentItem.remainingReps;
        AudioPlayer audioPlayer = RepsPlayer.this.audioPlayer;
        if (audioPlayer == null) {
          Intrinsics.m("audioPlayer");
          throw null;
        }

        // announce the reps left at selected counts and every tenth rep
        if ((ArraysKt.contains(AudioPlayer.repsToAnnounce, remainingReps) || remainingReps % 10 == 0)
            && remainingReps > 0) {
          String msg;
          // One rep left uses the fixed last-rep phrase. Other counts pick a random option from
          // the array with "%d" replaced; for example, at 20 left (a multiple of 10) the text gets
          // "20".
          if (remainingReps == 1) {
            ResourceResolver resourceRetriever = audioPlayer.resourceRetriever;
            if (resourceRetriever == null) {
              Intrinsics.m("resourceRetriever");
              throw null;
            }

            msg = resourceRetriever.getString(StringRes.reps_to_go_last_rep);
          } else {
            ResourceResolver resourceRetriever = audioPlayer.resourceRetriever;
            if (resourceRetriever == null) {
              Intrinsics.m("resourceRetriever");
              throw null;
            }

            msg = StringsKt.replace(ArraysKt.random(resourceRetriever.getStringArray(ArrayRes.reps_to_go_options), kotlin.random.Random.Default), "%d",
                String.valueOf(remainingReps), false);
          }

          spoken = audioPlayer.speak(msg);
        }

        // When nothing was spoken, the count itself is announced unless it is 1. If announceCount
        // returns false, or the count is 1, a tick plays, but only for definitions with custom
        // media.
        if (!spoken) {
          long value = (long) remainingReps;
          if (value != 1L) {
            audioPlayer = RepsPlayer.this.audioPlayer;
            if (audioPlayer == null) {
              Intrinsics.m("audioPlayer");
              throw null;
            }

            shouldTick = !audioPlayer.announceCount(value);
          }

          if (shouldTick) {
            PlaylistItem item = RepsPlayer.this.currentItem;
            if (item == null) {
              Intrinsics.m("currentPlaylistItem");
              throw null;
            }

            if (item.activityInfo.definition.hasCustomMedia()) {
              audioPlayer = RepsPlayer.this.audioPlayer;
              if (audioPlayer == null) {
                Intrinsics.m("audioPlayer");
                throw null;
              }

              audioPlayer.playTick();
            }
          }
        }

        RepsPlayer.this.startTimer();
      }

    }
  }

}
