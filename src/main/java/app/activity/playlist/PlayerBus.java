package app.activity.playlist;

import android.util.Pair;

import app.core.util.SingleRunner;

/**
 * Static subjects carry playlist state to any subscriber, so every bus instance posts to the same
 * streams.
 */
public class PlayerBus extends SingleRunner {
  public static final d3.z.a<TimedItem> timedItemEvent = d3.z.a.q();
  public static final d3.z.a<RepsItem> repsItemEvent = d3.z.a.q();

  public static final d3.z.a<Integer> positionEvent = d3.z.a.q();

  public static final d3.z.a<Pair<PlaylistItem, PlaylistItem>> itemPairEvent = d3.z.a.q();

  public static final d3.z.a<TransitionItem> transitionEvent = d3.z.a.q();
  public static final d3.z.a<Void> completeEvent = d3.z.a.q();

  /**
   * Posts to the shared static subject, not to per-instance state.
   */
  public void postTimedItem(TimedItem item) {
    timedItemEvent.h.a(item);
  }

  public void postRepsItem(RepsItem item) {
    repsItemEvent.h.a(item);
  }
}
