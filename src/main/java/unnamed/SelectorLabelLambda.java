/*
 * A shared one-argument function that maps a BottomSheetFilterOptionItem to the text form of its
 * uniqueId. There are two singleton instances, for modes 0 and 1, and both give the same result.
 */
package unnamed;

import app.filter.options.BottomSheetFilterOptionItem;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectorLabelLambda extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The static instances let callers reuse a mapper instead of creating one each time; the mode
     * fixed here picks the branch in invoke.
     */
    public static final SelectorLabelLambda firstInstance = new SelectorLabelLambda(0);
    public static final SelectorLabelLambda secondInstance = new SelectorLabelLambda(1);
    public final int mode;

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i == 0) {
            BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem) obj;
            Intrinsics.e(bottomSheetFilterOptionItem, "it");
            // String.valueOf turns the id into text, so an id of 42 becomes "42".
            return String.valueOf(bottomSheetFilterOptionItem.uniqueId);
        } else if (i == 1) {
            BottomSheetFilterOptionItem bottomSheetFilterOptionItem2 = (BottomSheetFilterOptionItem) obj;
            Intrinsics.e(bottomSheetFilterOptionItem2, "it");
            return String.valueOf(bottomSheetFilterOptionItem2.uniqueId);
        } else {
            // Any mode other than 0 or 1 throws a NullPointerException.
            throw null;
        }
    }

    public SelectorLabelLambda(int i) {
        super(1);
        this.mode = i;
    }
}
