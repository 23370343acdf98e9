/*
 * Supplies sort keys for lists of FilterEquipmentItem through three shared instances. Code 0 keys
 * on the negation of isSelected. Code 1 keys on whether the item key differs from
 * "without_equipment". Code 2 keys on the item name. Boolean orders false before true, so an
 * ascending sort on either boolean key puts the matching items first.
 */
package unnamed;

import app.filter.equipment2.FilterEquipmentItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeySelector extends Lambda<Comparable<?>> implements Function1<FilterEquipmentItem, Comparable<?>> {
    /**
     * FLAG_KEY uses code 0, the selection key.
     */
    public static final SortKeySelector FLAG_KEY = new SortKeySelector(0);
    /**
     * NAME_KEY uses code 1, the "without_equipment" test, not the name.
     */
    public static final SortKeySelector NAME_KEY = new SortKeySelector(1);
    /**
     * RANK_KEY uses code 2, which returns the item name.
     */
    public static final SortKeySelector RANK_KEY = new SortKeySelector(2);
    public final int action;

    public SortKeySelector(int action) {
        super(1);
        this.action = action;
    }

    @Override // Function1
    public final Comparable<?> invoke(FilterEquipmentItem filterEquipmentItem) {
        int action = this.action;
        if (action == 0) {
            FilterEquipmentItem item = filterEquipmentItem;
            Intrinsics.checkNotNullParameter(item, "it");
            // Example: a selected item yields false and an unselected one true, so in an ascending
            // sort the selected item comes first.
            return !item.isSelected;
        } else if (action == 1) {
            FilterEquipmentItem item = filterEquipmentItem;
            Intrinsics.checkNotNullParameter(item, "it");
            // Only an item whose key equals "without_equipment" yields false and sorts ahead of
            // all others.
            return !Intrinsics.areEqual(item.key, "without_equipment");
        } else if (action == 2) {
            FilterEquipmentItem item = filterEquipmentItem;
            Intrinsics.checkNotNullParameter(item, "it");
            return item.name;
        } else {
            // Other codes throw a NullPointerException.
            throw null;
        }
    }
}
