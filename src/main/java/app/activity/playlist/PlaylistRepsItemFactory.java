/*
 * Builds a RepsItem for an activity and set, carrying over the completed flag or the reps left
 * from the first RepsItem in the playlist with the same localId and setIndex.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

public final class PlaylistRepsItemFactory extends Lambda<RepsItem> implements Function2<ActivityInfo2, Integer, RepsItem> {
  public final Playlist playlist;

  public PlaylistRepsItemFactory(Playlist playlist) {
    super(2);
    this.playlist = playlist;
  }

  @Override
  public RepsItem invoke(ActivityInfo2 activityInfo, Integer setIndex) {
    Intrinsics.e(activityInfo, "activityInfo");
    RepsItem previousItem = null;

    boolean found;
    PlaylistItem item;
    Iterator<PlaylistItem> iterator = playlist.items.iterator();
    // The search stops at the first RepsItem that passes the Intrinsics.a test on localId and has
    // an equal setIndex. When nothing matches, item stays null and the new item is returned
    // untouched.
    do {
      if (!iterator.hasNext()) {
        item = null;
        break;
      }

      item = iterator.next();
      found = false;
      if (item instanceof RepsItem) {
        if (Intrinsics.a(activityInfo.activity.localId, item.activityInfo.activity.localId)
            && ((RepsItem) item).setIndex == setIndex) {
          found = true;
        }
      }
    } while (!found);
    previousItem = (RepsItem) item;


    RepsItem newRepsItem = new RepsItem(activityInfo, setIndex);
    if (previousItem != null) {
      // Progress carries over only when the set type is unchanged. For a set in progress, the reps
      // left shift by the change in initialReps, clamped at 0: 4 of 10 left with a new target of
      // 12 gives 6, and a target of 5 gives 0 and completed.
      if (previousItem.activityInfo.activity.setType == newRepsItem.activityInfo.activity.setType) {
        boolean usePrevious = !previousItem.completed
            && previousItem.remainingReps > 0
            && previousItem.remainingReps < previousItem.initialReps;
        if (usePrevious) {

          int diff = newRepsItem.initialReps - previousItem.initialReps;
          int newDuration = previousItem.remainingReps + diff;
          int newReps = Math.max(0, newDuration);
          // setCompleted refills remainingReps to initialReps, so it must run before remainingReps
          // is assigned.
          newRepsItem.setCompleted(newReps == 0);
          newRepsItem.remainingReps = newReps;
        } else {
          // An untouched or finished set copies only the completed flag, which leaves
          // remainingReps at the new initialReps.
          newRepsItem.setCompleted(previousItem.completed);
        }
      }
    }

    return newRepsItem;
  }

}
