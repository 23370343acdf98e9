/*
 * A rest between two items, counted in whole seconds. Its length is set from the item before it,
 * while its activityInfo is that of the item after it.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import o1.v.c.Intrinsics;

public final class TransitionItem extends PlaylistItem {
  public final PlaylistItem previous;
  public final PlaylistItem next;
  public int initialDuration;
  public int remainingDuration;

  public TransitionItem(PlaylistItem previous, PlaylistItem next) {
    super(next.activityInfo);
    Intrinsics.e(previous, "previous");
    Intrinsics.e(next, "next");
    int initialDuration;
    // After a timed item, the activity's positive restPeriodAfterExercise comes first, then the
    // definition's rest period, then 30 seconds. After a reps set, the length comes from
    // durationOrDefault for that set, and any other item gives 0.
    if (previous instanceof TimedItem) {
      ActivityInfo2 previousInfo = previous.activityInfo;
      Integer restPeriod = previousInfo.activity.restPeriodAfterExercise;
      if (restPeriod != null && restPeriod > 0) {
        initialDuration = restPeriod;
      } else if (previousInfo.definition.getHasRestPeriod()) {
        initialDuration = previousInfo.definition.getRestPeriodAfterExercise();
      } else {
        // default rest of 30 seconds
        initialDuration = 30;
      }
    } else if (previous instanceof RepsItem) {
      initialDuration = previous.activityInfo.durationOrDefault(((RepsItem) previous).setIndex);
    } else {
      initialDuration = 0;
    }

    this.previous = previous;
    this.next = next;
    this.remainingDuration = this.initialDuration = initialDuration;
  }

  @Override
  public void setCompleted(boolean value) {
    // Any call, true or false, refills remainingDuration to initialDuration.
    this.completed = value;
    this.remainingDuration = this.initialDuration;
  }
}
