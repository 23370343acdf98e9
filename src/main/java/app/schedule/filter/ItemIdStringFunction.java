/*
 * Converts a bottom-sheet filter option to the decimal string of its uniqueId; for example, id 42
 * becomes "42".
 */
package app.schedule.filter;

import app.filter.options.BottomSheetFilterOptionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIdStringFunction extends Lambda<CharSequence> implements Function1<BottomSheetFilterOptionItem, CharSequence> {
    /**
     * The function holds no state, so one shared instance is reused.
     */
    public static final ItemIdStringFunction INSTANCE = new ItemIdStringFunction();

    public ItemIdStringFunction() {
        super(1);
    }

    @Override
    public CharSequence invoke(BottomSheetFilterOptionItem item) {
        // A null item fails this check instead of producing a string.
        Intrinsics.checkNotNullParameter(item, "it");
        return String.valueOf(item.uniqueId);
    }
}
