/*
 * A function of activity info and set index that builds a fresh RepsItem with no carry-over,
 * shared through the INSTANCE singleton.
 */
package app.activity.playlist;

import activity.calories.ActivityInfo2;
import kotlin.jvm.functions.Function2;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepsItemFactory extends Lambda<RepsItem> implements Function2<ActivityInfo2, Integer, RepsItem> {
  public static final RepsItemFactory INSTANCE = new RepsItemFactory();

  public RepsItemFactory() {
    // Arity 2 matches the Function2 invoke.
    super(2);
  }

  @Override
  public RepsItem invoke(ActivityInfo2 activityInfo, Integer setIndex) {
    Intrinsics.e(activityInfo, "activityInfo");
    return new RepsItem(activityInfo, setIndex);
  }
}
