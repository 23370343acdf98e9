/*
 * Stand-in for the Google Fit client (com.google.android.gms:play-services-fitness), which no
 * registry here serves. Only the members the app calls; no device or Google account is read.
 */
package com.google.android.gms.fitness.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** One reading of a data type over a time interval (nanoseconds, as Fit keeps them). */
public final class DataPoint {
    private final DataType dataType;
    private final long startTimeNanos;
    private final long endTimeNanos;
    private final Map<Field, Value> values;

    public DataPoint(DataType dataType, long startTimeNanos, long endTimeNanos, Map<Field, Value> values) {
        this.dataType = dataType;
        this.startTimeNanos = startTimeNanos;
        this.endTimeNanos = endTimeNanos;
        this.values = values;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeNanos, TimeUnit.NANOSECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeNanos, TimeUnit.NANOSECONDS);
    }

    /** The field's value; null when the point has none for it. */
    public Value getValue(Field field) {
        return values.get(field);
    }
}
