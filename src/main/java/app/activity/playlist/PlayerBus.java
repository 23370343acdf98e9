/*
 * Static RxJava subjects carry playback events from the players to their subscribers, and posts
 * from any instance reach the same subjects.
 */
package app.activity.playlist;

import android.util.Pair;

import app.core.util.SingleRunner;

public class PlayerBus extends SingleRunner {
  /**
   * Every PlayerBus instance shares these static subjects, and so does TransitionPlayer, which
   * calls transitionEvent directly. A PublishSubject delivers only to observers subscribed before
   * onNext.
   */
  public static final rx.subjects.PublishSubject<TimedItem> timedItemEvent = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<RepsItem> repsItemEvent = rx.subjects.PublishSubject.create();

  public static final rx.subjects.PublishSubject<Integer> positionEvent = rx.subjects.PublishSubject.create();

  public static final rx.subjects.PublishSubject<Pair<PlaylistItem, PlaylistItem>> itemPairEvent = rx.subjects.PublishSubject.create();

  public static final rx.subjects.PublishSubject<TransitionItem> transitionEvent = rx.subjects.PublishSubject.create();
  public static final rx.subjects.PublishSubject<Void> completeEvent = rx.subjects.PublishSubject.create();

  public void postTimedItem(TimedItem item) {
    timedItemEvent.onNext(item);
  }

  public void postRepsItem(RepsItem item) {
    repsItemEvent.onNext(item);
  }
}
