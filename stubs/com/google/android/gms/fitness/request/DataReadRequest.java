/*
 * Stand-in for the Google Fit client (com.google.android.gms:play-services-fitness), which no
 * registry here serves. Only the members the app calls; no device or Google account is read.
 */
package com.google.android.gms.fitness.request;

import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** A history read: the data types (read as they are, or aggregated into buckets) and the time range. */
public final class DataReadRequest {
    private final List<DataType> dataTypes;
    private final List<DataType> aggregatedDataTypes;
    private final boolean bucketed;
    private final long startTimeMillis;
    private final long endTimeMillis;

    DataReadRequest(Builder builder) {
        this.dataTypes = Collections.unmodifiableList(new ArrayList<>(builder.dataTypes));
        this.aggregatedDataTypes = Collections.unmodifiableList(new ArrayList<>(builder.aggregatedDataTypes));
        this.bucketed = builder.bucketed;
        this.startTimeMillis = builder.startTimeMillis;
        this.endTimeMillis = builder.endTimeMillis;
    }

    public List<DataType> getDataTypes() {
        return dataTypes;
    }

    public List<DataType> getAggregatedDataTypes() {
        return aggregatedDataTypes;
    }

    /** Whether the answer comes as buckets (aggregated reads) rather than plain data sets. */
    public boolean isBucketed() {
        return bucketed;
    }

    public long getStartTime(TimeUnit unit) {
        return unit.convert(startTimeMillis, TimeUnit.MILLISECONDS);
    }

    public long getEndTime(TimeUnit unit) {
        return unit.convert(endTimeMillis, TimeUnit.MILLISECONDS);
    }

    public static final class Builder {
        private final List<DataType> dataTypes = new ArrayList<>();
        private final List<DataType> aggregatedDataTypes = new ArrayList<>();
        private boolean bucketed;
        private long startTimeMillis;
        private long endTimeMillis;

        public Builder read(DataType dataType) {
            if (!dataTypes.contains(dataType)) {
                dataTypes.add(dataType);
            }
            return this;
        }

        /** Aggregates the type's points; the answer groups them into buckets. */
        public Builder aggregate(DataType dataType) {
            if (!aggregatedDataTypes.contains(dataType)) {
                aggregatedDataTypes.add(dataType);
            }
            return this;
        }

        /** One bucket per activity segment of at least the given duration. */
        public Builder bucketByActivitySegment(int minDuration, TimeUnit unit) {
            this.bucketed = true;
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            this.startTimeMillis = unit.toMillis(start);
            this.endTimeMillis = unit.toMillis(end);
            return this;
        }

        public DataReadRequest build() {
            if (startTimeMillis <= 0 || endTimeMillis < startTimeMillis) {
                throw new IllegalStateException("Invalid time range: " + startTimeMillis + " - " + endTimeMillis);
            }
            return new DataReadRequest(this);
        }
    }
}
