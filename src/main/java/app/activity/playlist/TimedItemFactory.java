/*
 * A one-argument function that wraps activity info in a fresh TimedItem without earlier progress;
 * INSTANCE is the shared singleton.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TimedItemFactory extends Lambda<TimedItem> implements Function1<ActivityInfo2, TimedItem> {
  public static final TimedItemFactory INSTANCE = new TimedItemFactory();

  public TimedItemFactory() {
    // Arity 1 matches the Function1 invoke.
    super(1);
  }

  @Override
  public TimedItem invoke(ActivityInfo2 activityInfo) {
    Intrinsics.e(activityInfo, "activityInfo");
    return new TimedItem(activityInfo);
  }
}
