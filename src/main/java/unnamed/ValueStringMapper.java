/*
 * A Kotlin function that turns a bottom-sheet filter option into the string form of its uniqueId.
 * The shared instances FIRST, SECOND and THIRD carry modes 0 to 2, and all three modes give the
 * same result.
 */
package unnamed;

import app.filter.options.BottomSheetFilterOptionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ValueStringMapper extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * SECOND and THIRD are set in the static block below and FIRST inline. All three are ready
     * once the class is initialized.
     */
    public static final ValueStringMapper SECOND;
    public static final ValueStringMapper THIRD;
    public static final ValueStringMapper FIRST = new ValueStringMapper(0);
    public final int mode;

    public ValueStringMapper(int n) {
        super(1);
        this.mode = n;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.mode) {
            case 0: {
                // A null item passes the cast and is then rejected by the not-null check. An item
                // of another type fails the cast with ClassCastException.
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem)object;
                Intrinsics.checkNotNullParameter((Object)bottomSheetFilterOptionItem, "it");
                // String.valueOf gives the id's text form: for a numeric id, 42 becomes "42".
                return String.valueOf(bottomSheetFilterOptionItem.uniqueId);
            }
            case 1: {
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem)object;
                Intrinsics.checkNotNullParameter((Object)bottomSheetFilterOptionItem, "it");
                return String.valueOf(bottomSheetFilterOptionItem.uniqueId);
            }
            case 2: {
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem)object;
                Intrinsics.checkNotNullParameter((Object)bottomSheetFilterOptionItem, "it");
                return String.valueOf(bottomSheetFilterOptionItem.uniqueId);
            }
        }
        // Reached only when the mode is outside 0 to 2, and it throws NullPointerException.
        throw null;
    }

    static {
        SECOND = new ValueStringMapper(1);
        THIRD = new ValueStringMapper(2);
    }
}
