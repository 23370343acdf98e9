/*
 * Comparator whose variant picks the sort key. Variants 0 to 3 order VideoCountProvider items by
 * getCount(), and variants 4 to 6 order BottomSheetFilterOptionItem items by uniqueId, both
 * ascending through ComparisonsKt.compareValues. Any other variant throws on the first compare.
 */
package unnamed;

import app.filter.options.BottomSheetFilterOptionItem;
import app.vod.api.model.VideoCountProvider;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class KeyComparator<T> implements Comparator<T> {
    public final int variant;

    /**
     * No variant check happens here, so an unknown variant only fails when compare runs; one
     * instance keeps the same key for its whole life.
     */
    public KeyComparator(int i) {
        this.variant = i;
    }

    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // The variant is read on every compare, and both elements are cast to the type that
        // variant expects, so elements of another type throw ClassCastException.
        switch (this.variant) {
            case 0:
                VideoCountProvider videoCountProvider = (VideoCountProvider) t;
                VideoCountProvider videoCountProvider2 = (VideoCountProvider) t2;
                // compareValues puts null before any non-null value and otherwise uses compareTo.
                // For example, counts 3 and 7 give a negative result, so the item with 3 sorts
                // first.
                return ComparisonsKt.compareValues(videoCountProvider.getCount(), videoCountProvider2.getCount());
            case 1:
                VideoCountProvider videoCountProvider3 = (VideoCountProvider) t;
                VideoCountProvider videoCountProvider4 = (VideoCountProvider) t2;
                return ComparisonsKt.compareValues(videoCountProvider3.getCount(), videoCountProvider4.getCount());
            case 2:
                VideoCountProvider videoCountProvider5 = (VideoCountProvider) t;
                VideoCountProvider videoCountProvider6 = (VideoCountProvider) t2;
                return ComparisonsKt.compareValues(videoCountProvider5.getCount(), videoCountProvider6.getCount());
            case 3:
                VideoCountProvider videoCountProvider7 = (VideoCountProvider) t;
                VideoCountProvider videoCountProvider8 = (VideoCountProvider) t2;
                return ComparisonsKt.compareValues(videoCountProvider7.getCount(), videoCountProvider8.getCount());
            case 4:
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem = (BottomSheetFilterOptionItem) t;
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem2 = (BottomSheetFilterOptionItem) t2;
                // uniqueId is boxed for compareValues. For example, ids 5 and 2 compare positive,
                // so the item with id 2 sorts before the one with id 5.
                return ComparisonsKt.compareValues(bottomSheetFilterOptionItem.uniqueId, bottomSheetFilterOptionItem2.uniqueId);
            case 5:
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem3 = (BottomSheetFilterOptionItem) t;
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem4 = (BottomSheetFilterOptionItem) t2;
                return ComparisonsKt.compareValues(bottomSheetFilterOptionItem3.uniqueId, bottomSheetFilterOptionItem4.uniqueId);
            case 6:
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem5 = (BottomSheetFilterOptionItem) t;
                BottomSheetFilterOptionItem bottomSheetFilterOptionItem6 = (BottomSheetFilterOptionItem) t2;
                return ComparisonsKt.compareValues(bottomSheetFilterOptionItem5.uniqueId, bottomSheetFilterOptionItem6.uniqueId);
            default:
                throw null;
        }
    }
}
