/*
 * Immutable pair of a float value and its non-null timestamp, the element type that both entry
 * comparators sort.
 */
package velrato.android.common.presentation.progress.detail.model.graph;

import app.units.Timestamp;

import o1.v.c.Intrinsics;

public final class TimestampedValue {
    public final Timestamp timestamp;
    public final float value;

    public TimestampedValue(float f, Timestamp timestamp) {
        Intrinsics.e(timestamp, "timestamp");
        this.value = f;
        this.timestamp = timestamp;
    }
}
