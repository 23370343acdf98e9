/*
 * An ordered list of playlist items with a cursor. currentIndex points into items, and selectItem
 * moves it to the first reps or timed item that matches an activity and set, resetting a
 * transition's countdown when the cursor leaves it.
 */
package app.activity.playlist;

import o1.v.c.Intrinsics;

import java.util.List;

public final class Playlist {
  public final List<PlaylistItem> items;
  public int currentIndex;

  public Playlist(List<? extends PlaylistItem> playerItems) {
    Intrinsics.e(playerItems, "playerItems");
    // Keeps the caller's list itself, not a copy. currentIndex starts at 0, so currentItem throws
    // on an empty list.
    this.items = (List<PlaylistItem>) playerItems;
  }

  public final PlaylistItem currentItem() {
    return this.items.get(this.currentIndex);
  }

  /**
   * Selects the item for the requested activity and set. Returns false if no item matches.
   * **/
  public final boolean selectItem(long activityId, int setIndex) {
    int idx = 0;
    int selectedIdx = -1;

    // The loop returns at the first match. A TimedItem needs only the Intrinsics.a test on its
    // localId and activityId; a RepsItem also needs an equal setIndex. Transition items never
    // match.
    for (PlaylistItem item : items) {
      if (item instanceof RepsItem) {
        boolean selected = ((RepsItem) item).setIndex == setIndex
            && Intrinsics.a(item.activityInfo.activity.localId, activityId);
        if (selected) {
          selectedIdx = idx;
        }
      } else if (item instanceof TimedItem) {
        if (Intrinsics.a(item.activityInfo.activity.localId, activityId)) {
          selectedIdx = idx;
        }
      }

      if (selectedIdx >= 0) {
        if (this.currentIndex != selectedIdx) {
          PlaylistItem currentItem = this.currentItem();

          // Leaving a transition puts its remainingDuration back to initialDuration, so a later
          // visit restarts the rest at full length.
          TransitionItem currentTransition = (TransitionItem) (currentItem instanceof TransitionItem
              ? currentItem : null);
          if (currentTransition != null) {
            currentTransition.remainingDuration = currentTransition.initialDuration;
          }
        }

        this.currentIndex = selectedIdx;
        return true;
      }
      idx++;
    }

    return false;
  }
}
