/*
 * Kinds of measured value. Each one carries the string resource id of its display name, readable
 * through nameId or getNameId.
 */
package app.activity.detail.field;

import app.res.drawable.StringRes3;

public enum MeasureType {
    DURATION(StringRes3.duration),
    MAX_WEIGHT(StringRes3.max_weight),
    MAX_SECONDS(StringRes3.max_seconds),
    MAX_REPS(StringRes3.max_reps);

    public final int nameId;

    MeasureType(int nameId) {
        this.nameId = nameId;
    }

    public final int getNameId() { return this.nameId; }
}
