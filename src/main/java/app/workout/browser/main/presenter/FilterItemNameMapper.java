/*
 * Function that maps a filter equipment item to its key; its null check throws on a null item.
 */
package app.workout.browser.main.presenter;

import app.filter.equipment2.FilterEquipmentItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterItemNameMapper extends Lambda<CharSequence> implements Function1<FilterEquipmentItem, CharSequence> {
    /**
     * It holds no state, so one shared instance serves every caller.
     */
    public static final FilterItemNameMapper INSTANCE = new FilterItemNameMapper();

    public FilterItemNameMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(FilterEquipmentItem filterEquipmentItem) {
        Intrinsics.checkNotNullParameter(filterEquipmentItem, "it");
        return filterEquipmentItem.key;
    }
}
