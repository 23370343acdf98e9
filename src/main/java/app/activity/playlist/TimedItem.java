/*
 * A timed exercise. Its remaining Duration starts at the activity's duration, and TimedPlayer
 * overwrites it on every tick.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import app.units2.Duration;
import o1.v.c.Intrinsics;

/**
 * Represents a timed action.
 **/
public class TimedItem extends PlaylistItem {
  public Duration initialDuration;
  public Duration remainingDuration;

  public TimedItem(ActivityInfo2 activityInfo) {
    super(activityInfo);
    Intrinsics.e(activityInfo, "activityInfo");
    Activity activity = activityInfo.activity;
    Intrinsics.c(activity);
    this.remainingDuration = this.initialDuration = activity.duration;
  }

  @Override
  public void setCompleted(boolean value) {
    // Any call, true or false, puts remainingDuration back to initialDuration, so a restarted item
    // plays its full length.
    this.completed = value;
    this.remainingDuration = this.initialDuration;
  }
}
