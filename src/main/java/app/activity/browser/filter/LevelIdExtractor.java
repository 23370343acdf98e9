/*
 * Maps a filter option item to its uniqueId as text; for example, id 3 gives "3". One shared
 * INSTANCE serves as the Function1, and a null item fails the not-null check.
 */
package app.activity.browser.filter;

import app.filter.options.BottomSheetFilterOptionItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LevelIdExtractor extends Lambda<CharSequence> implements Function1<BottomSheetFilterOptionItem, CharSequence> {

  final public static LevelIdExtractor INSTANCE = new LevelIdExtractor();

public LevelIdExtractor(){ super(1); }

  @Override
  public CharSequence invoke(BottomSheetFilterOptionItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return String.valueOf(it.uniqueId);
  }
}
