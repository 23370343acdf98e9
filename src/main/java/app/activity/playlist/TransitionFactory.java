package app.activity.playlist;

import o1.v.b.Function2;
import o1.v.c.Intrinsics;
import o1.v.c.Lambda;

/**
 * Shared stateless function that builds a plain transition between two items, carrying no earlier
 * progress.
 */
public final class TransitionFactory extends Lambda
    implements Function2<PlaylistItem, PlaylistItem, TransitionItem> {
  public static final TransitionFactory INSTANCE = new TransitionFactory();

  public TransitionFactory() {
    super(2);
  }

  @Override
  public TransitionItem invoke(PlaylistItem previous, PlaylistItem next) {
    Intrinsics.e(previous, "previous");
    Intrinsics.e(next, "next");
    return new TransitionItem(previous, next);
  }
}
