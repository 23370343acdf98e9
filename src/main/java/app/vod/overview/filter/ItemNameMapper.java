/*
 * One-argument function that returns the key of a FilterEquipmentItem, not a display name; the
 * shared INSTANCE fits any item-to-text mapping, such as joinToString's transform.
 */
package app.vod.overview.filter;

import app.filter.equipment2.FilterEquipmentItem;

import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemNameMapper extends Lambda<CharSequence> implements Function1<FilterEquipmentItem, CharSequence> {
    public static final ItemNameMapper INSTANCE = new ItemNameMapper();

    public ItemNameMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(FilterEquipmentItem filterEquipmentItem) {
        FilterEquipmentItem filterEquipmentItem2 = filterEquipmentItem;
        Intrinsics.e(filterEquipmentItem2, "it");
        return filterEquipmentItem2.key;
    }
}
