package app.schedule.filter;

import app.filter.options.BottomSheetFilterOptionItem;
import o1.v.b.l;
import o1.v.c.i;
import o1.v.c.j;

/**
 * Maps a filter option to its uniqueId as text, e.g. id 17 becomes "17".
 */
public final class ItemIdStringFunction extends j implements l<BottomSheetFilterOptionItem, CharSequence> {
    public static final ItemIdStringFunction INSTANCE = new ItemIdStringFunction();

    public ItemIdStringFunction() {
        super(1);
    }

    @Override
    public CharSequence invoke(BottomSheetFilterOptionItem item) {
        i.e(item, "it");
        return String.valueOf(item.uniqueId);
    }
}
