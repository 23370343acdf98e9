/*
 * Collects timestamped values for one timeframe in time order, keeping at most one value per
 * millisecond, alongside an Increment from Increment.create().
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import java.util.TreeSet;

import app.core.common.presentation.widget.picker.Increment;

public final class TimeframeEntries {
    public Increment dataProvider = Increment.create();
    public final TreeSet<TimestampedValue> entries = new TreeSet<>(new EntryTimestampComparator());

    public final boolean isEmpty() {
        return this.entries.size() == 0;
    }
}
