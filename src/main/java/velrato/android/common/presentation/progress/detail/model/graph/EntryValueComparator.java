/*
 * Orders timestamped values by value, smallest first, through a shared instance.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import java.util.Comparator;

public final class EntryValueComparator<T> implements Comparator {
    public static final EntryValueComparator instance = new EntryValueComparator<>();

    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        TimestampedValue timestampedValue3 = (TimestampedValue) obj;
        TimestampedValue timestampedValue4 = (TimestampedValue) obj2;
        // Gives 1 only when the first value is larger; equal values yield -1, never 0.
        return timestampedValue3.value > timestampedValue4.value ? 1 : -1;
    }
}
