/*
 * One set of an exercise. The target reps come from the activity's set at setIndex, and RepsPlayer
 * counts down the reps left.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import activity.weight.WeightedActivity;
import o1.v.c.Intrinsics;

/** Represents the amount of one set. **/
public class RepsItem extends PlaylistItem {
  public int setIndex;
  public int initialReps;
  public int remainingReps;

  public RepsItem(ActivityInfo2 activityInfo, int setIndex) {
    super(activityInfo);
    Intrinsics.e(activityInfo, "activityInfo");
    this.setIndex = setIndex;
    Activity activity = activityInfo.activity;
    WeightedActivity set = activity.getSetAt(this.setIndex);

    // When getSetAt returns null the set counts as 0 reps, which RepsPlayer completes at its first
    // timeout.
    int amount = set != null ? set.amount : 0;
    this.remainingReps = this.initialReps = amount;
  }

  @Override
  public void setCompleted(boolean value) {
    // Any call, true or false, refills remainingReps to initialReps.
    this.completed = value;
    this.remainingReps = this.initialReps;
  }
}
