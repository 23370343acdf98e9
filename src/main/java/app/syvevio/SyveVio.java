/*
 * Holds one metric reading with local and remote ids, a value, a unit and times. Ids of zero or
 * below are stored as null, and the reading time is normalized on construction.
 */
package app.syvevio;

import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

public final class SyveVio {

    public final String type;
    public final float value;
    public Timestamp timestamp;
    public final String unit;
    public final Timestamp modified;
    public final boolean isDirty;
    public Long localId = null;
    public Long remoteId = null;
    public long amount;
    public final boolean isActive;

    /**
     * Valid only with a positive value and a time after the epoch. It reads the timestamp field,
     * which can be reassigned after construction.
     */
    public final boolean isValid() {
        return value > 0 && timestamp.getMillis() > 0;
    }

    public SyveVio(
            Long localId,
            Long remoteId,
            long amount,
            String type,
            float value,
            Timestamp timestamp,
            String unit,
            Timestamp modified,
            boolean isDirty,
            boolean isActive
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(unit, "unit");
        Intrinsics.checkNotNullParameter(modified, "modified");
        // Zero or negative ids become null, so 0 can be passed for a reading that is not yet saved
        // locally or remotely.
        this.localId = localId != null && localId > 0 ? localId : null;
        this.remoteId = remoteId != null && remoteId > 0 ? remoteId : null;
        this.amount = amount;
        this.type = type;
        this.value = value;
        // Only the reading time is normalized; modified is kept as given.
        this.timestamp = timestamp.normalized();
        this.unit = unit;
        this.modified = modified;
        this.isDirty = isDirty;
        this.isActive = isActive;
    }

    /**
     * Creates a new, unsaved reading with no ids, not dirty, and modified set to the time passed
     * in, before normalization.
     */
    public SyveVio(
            long amount,
            String type,
            float value,
            Timestamp timestamp,
            String unit,
            boolean isActive
    ) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.localId = null;
        this.remoteId = null;
        this.amount = amount;
        this.type = type;
        this.value = value;
        this.timestamp = timestamp.normalized();
        this.unit = unit;
        this.modified = timestamp;
        this.isDirty = false;
        this.isActive = isActive;
    }
}
