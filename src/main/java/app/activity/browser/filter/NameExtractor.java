/*
 * Maps a FilterEquipmentItem to its key field. It works through one shared INSTANCE as a
 * Function1, and a null item fails the not-null check.
 */
package app.activity.browser.filter;

import app.filter.equipment2.FilterEquipmentItem;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final
class NameExtractor extends Lambda<CharSequence> implements Function1<FilterEquipmentItem, CharSequence> {

  final public static NameExtractor  INSTANCE = new NameExtractor();

public NameExtractor(){ super(1); }

  @Override
  public CharSequence invoke(FilterEquipmentItem it) {
    Intrinsics.checkNotNullParameter(it, "it");
    return it.key;
  }
}
