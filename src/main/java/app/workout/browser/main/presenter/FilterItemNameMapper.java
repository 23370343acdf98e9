package app.workout.browser.main.presenter;

import app.filter.equipment2.FilterEquipmentItem;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * This maps an equipment filter item to its key, for example when joining the keys into one
 * string.
 */
public final class FilterItemNameMapper extends j implements l<FilterEquipmentItem, CharSequence> {
    public static final FilterItemNameMapper INSTANCE = new FilterItemNameMapper();

    public FilterItemNameMapper() {
        super(1);
    }

    @Override
    public CharSequence invoke(FilterEquipmentItem filterEquipmentItem) {
        i.e(filterEquipmentItem, "it");
        return filterEquipmentItem.key;
    }
}
