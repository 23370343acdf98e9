/*
 * Base item holding activity info and a completed flag; the subclasses override setCompleted so it
 * also refills their remaining counts.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import o1.v.c.Intrinsics;

/**
 * Base playlist item.
 **/
public class PlaylistItem {
  public ActivityInfo2 activityInfo;
  public boolean completed;

  public PlaylistItem(ActivityInfo2 activityInfo) {
    Intrinsics.e(activityInfo, "activityInfo");
    this.activityInfo = activityInfo;
  }

  public void setCompleted(boolean value) {
    this.completed = value;
  }

  /**
   * Returns Intrinsics.a applied to both items' activity localId; set index and item type play no
   * part.
   */
  public final boolean hasSameActivity(PlaylistItem item) {
    Intrinsics.e(item, "item");
    return Intrinsics.a(this.activityInfo.activity.localId, item.activityInfo.activity.localId);
  }
}
