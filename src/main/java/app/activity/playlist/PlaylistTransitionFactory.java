package app.activity.playlist;

import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

/**
 * Builds a transition that keeps the progress of the matching transition already in the playlist.
 */
public final class PlaylistTransitionFactory extends Lambda<TransitionItem> implements Function2<PlaylistItem, PlaylistItem, TransitionItem> {
  public final Playlist playlist;

  public PlaylistTransitionFactory(Playlist playlist) {
    super(2);
    this.playlist = playlist;
  }

  @Override
  public TransitionItem invoke(PlaylistItem previous, PlaylistItem next) {
    Intrinsics.e(previous, "previous");
    Intrinsics.e(next, "next");

    TransitionItem previousTransition = null;
    boolean found;
    PlaylistItem item;
    Iterator<PlaylistItem> iterator = playlist.items.iterator();
    // Finds the first transition whose previous item has the same activity and set index. Only
    // reps items can match, because sameSet needs both sides to be RepsItem.
    do {
      if (!iterator.hasNext()) {
        item = null;
        break;
      }

      item = iterator.next();
      found = false;
      if (item instanceof TransitionItem) {
        PlaylistItem previousItem = ((TransitionItem) item).previous;
        boolean sameActivity = previous.hasSameActivity(previousItem);
        boolean sameSet = previous instanceof RepsItem
            && previousItem instanceof RepsItem
            && ((RepsItem) previous).setIndex == ((RepsItem) previousItem).setIndex;

        if (sameActivity && sameSet) {
          found = true;
        }
      }
    } while (!found);
    previousTransition = (TransitionItem) item;


    TransitionItem newTransition = new TransitionItem(previous, next);
    // Progress carries over only for a transition that was started but not finished. Otherwise
    // only the completed flag is copied, and that copy also resets the remaining time.
    if (previousTransition != null) {
      boolean usePrevious = !previousTransition.completed
              && previousTransition.remainingDuration > 0
              && previousTransition.remainingDuration < previousTransition.initialDuration;

      if (usePrevious){
        // Shifts the remaining time by the change in total length. For example, initial 30 to 40
        // with 12 remaining gives 22, and initial 30 to 10 with 12 remaining gives 0.
        int diff = newTransition.initialDuration - previousTransition.initialDuration;
        int newDuration = previousTransition.remainingDuration + diff;
        newTransition.remainingDuration = Math.max(0, newDuration);
      } else {
        newTransition.setCompleted(previousTransition.completed);
      }
    }

    return newTransition;
  }
}
