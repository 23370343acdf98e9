/*
 * Orders timestamped values by their millisecond time, earliest first.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import java.util.Comparator;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class EntryTimestampComparator implements Comparator {
    @Override // java.util.Comparator
    public int compare(Object obj, Object obj2) {
        TimestampedValue timestampedValue = (TimestampedValue) obj;
        TimestampedValue timestampedValue2 = (TimestampedValue) obj2;
        Intrinsics.e(timestampedValue, "firstEntry");
        Intrinsics.e(timestampedValue2, "secondEntry");
        Timestamp timestamp = timestampedValue.timestamp;
        Timestamp timestamp2 = timestampedValue2.timestamp;
        // Returns 0 for equal millis, so in a TreeSet such as TimeframeEntries.entries a second
        // value at the same instant counts as a duplicate and is not added.
        return timestamp.getMillis() == timestamp2.getMillis() ? 0 : timestamp.getMillis() > timestamp2.getMillis() ? 1 : -1;
    }
}
