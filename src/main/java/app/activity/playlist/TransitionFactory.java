/*
 * A two-argument function that builds a fresh TransitionItem between two items, without the
 * carry-over that PlaylistTransitionFactory applies; INSTANCE is the shared singleton.
 */
package app.activity.playlist;

import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransitionFactory extends Lambda<TransitionItem>
    implements Function2<PlaylistItem, PlaylistItem, TransitionItem> {
  public static final TransitionFactory INSTANCE = new TransitionFactory();

  public TransitionFactory() {
    // Arity 2 matches the Function2 invoke.
    super(2);
  }

  @Override
  public TransitionItem invoke(PlaylistItem previous, PlaylistItem next) {
    Intrinsics.e(previous, "previous");
    Intrinsics.e(next, "next");
    return new TransitionItem(previous, next);
  }
}
