/*
 * Speaks the introduction to a rest, worded by the kind of item that follows it. TransitionPlayer
 * runs it once in start, before the countdown begins.
 */
package app.activity.playlist;

import activity.weight.ExerciseUnit;
import app.common.di.ResourceResolver;
import app.res.drawable.PluralRes;
import app.res.drawable.StringRes;
import app.speech.callbacks.AudioPlayer;
import app.units2.Duration;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.concurrent.TimeUnit;

public final class TransitionAnnouncer extends Lambda<Unit> implements Function0<Unit> {
  public final TransitionPlayer player;
  public final TransitionItem item;

  public TransitionAnnouncer(TransitionPlayer player, TransitionItem item) {
    super(0);
    this.player = player;
    this.item = item;
  }

  @Override
  public Unit invoke() {
    // The name comes from the transition's own activityInfo, which TransitionItem takes from its
    // next item, so it names the upcoming exercise.
    String activityName = this.item.activityInfo.definition.getName();
    PlaylistItem next = this.item.next;
    if (next instanceof RepsItem) {
      // A REPS set is introduced with the rest seconds, the exercise name and a plural reps
      // phrase. For example, a 30-second rest before a set of 12 passes "30", the name and the
      // plural text built for 12.
      if (((RepsItem) this.item.next).activityInfo.activity.setType == ExerciseUnit.REPS) {
        AudioPlayer audioPlayer = this.player.getAudioPlayer();
        int remainingDuration = this.item.remainingDuration;
        int initialReps = ((RepsItem) this.item.next).initialReps;
        ResourceResolver resourceRetriever = audioPlayer.resourceRetriever;
        if (resourceRetriever == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }

        String exerciseNameRepsToGo = resourceRetriever.getQuantityString(PluralRes.x_reps, initialReps, initialReps);
        resourceRetriever = audioPlayer.resourceRetriever;
        if (resourceRetriever == null) {
          Intrinsics.m("resourceRetriever");
          throw null;
        }

        audioPlayer.speak(resourceRetriever.getFormattedStringWithThreeArgs(StringRes.rest_intro,
            String.valueOf(remainingDuration), activityName, exerciseNameRepsToGo));
      } else {
        AudioPlayer audioPlayer = this.player.getAudioPlayer();
        // Other set types pass initialReps to introduceRest as a number of seconds.
        audioPlayer.introduceRest(this.item.remainingDuration, activityName, new Duration(((RepsItem) this.item.next).initialReps, TimeUnit.SECONDS));
      }
    } else if (next instanceof TimedItem) {
      AudioPlayer audioPlayer = this.player.getAudioPlayer();
      audioPlayer.introduceRest(this.item.remainingDuration, activityName, ((TimedItem) this.item.next).initialDuration);
    }

    return Unit.INSTANCE;
  }
}
