/*
 * Supplies Comparable sort keys for BottomSheetFilterOptionItem through two shared instances. RANK
 * turns uniqueId into an Integer of -1, 1 or 0, and VALUE returns uniqueId itself as a Long. Other
 * variants throw.
 */
package unnamed;

import app.filter.options.BottomSheetFilterOptionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeyExtractor extends Lambda<Comparable<?>> implements Function1<BottomSheetFilterOptionItem, Comparable<?>> {
    public static final SortKeyExtractor RANK = new SortKeyExtractor(0);
    public static final SortKeyExtractor VALUE = new SortKeyExtractor(1);
    public final int variant;

    @Override // kotlin.jvm.functions.Function1
    public final Comparable<?> invoke(BottomSheetFilterOptionItem option) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter(option, "it");
                return Long.valueOf(option.uniqueId);
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter(option, "it");
        long id = option.uniqueId;
        // In ascending order by this key, id 174 (key -1) sorts first, id 152 (key 1) sorts last,
        // and every other id (key 0) falls between them, keeping its order in a stable sort.
        return id == 174 ? -1 : id == 152 ? 1 : 0;
    }

    public SortKeyExtractor(int i) {
        super(1);
        this.variant = i;
    }
}
