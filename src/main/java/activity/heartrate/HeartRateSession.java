/*
 * A value holder for one stored heart-rate record: its row id, the local and remote ids of the
 * activity, the list of readings and a dirty flag. equals and hashCode both cover all five fields.
 * Because heartRateValues and dirty can be reassigned, a session's hash changes when they change,
 * so it should not be mutated while held in a hash-based set or map key. toString prints the two
 * activity ids, the reading count and the flag.
 */
package activity.heartrate;

import app.common.util.CommonUtilsKt;

import java.util.List;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Heart rate values of an activity together with the ids of the activity.
 */
public final class HeartRateSession {

    /**
     * Nullable when built directly; HeartRateSessionMapper always fills all three ids from cursor
     * longs.
     */
    public final Long rowId;
    public final Long localId;
    public final Long remoteId;
    @NotNull
    public List<HeartRateValue> heartRateValues;
    public boolean dirty;

    public HeartRateSession(Long rowId, Long localId, Long remoteId,
                            @NotNull List<HeartRateValue> heartRateValues, boolean dirty) {
        Intrinsics.e(heartRateValues, "heartRateValues");
        this.rowId = rowId;
        this.localId = localId;
        this.remoteId = remoteId;
        this.heartRateValues = heartRateValues;
        this.dirty = dirty;
    }

    /**
     * Leaves out rowId and the readings themselves, printing only their count.
     */
    public String toString() {
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("activity remote id : ");
        builder.append(remoteId);
        builder.append(" activity local id : ");
        builder.append(localId);
        builder.append(" amount of heart rate values : ");
        List<HeartRateValue> list = heartRateValues;
        Intrinsics.c(list);
        builder.append(list.size());
        builder.append(" dirty : ");
        builder.append(dirty);
        return builder.toString();
    }

    /**
     * Compares rowId, localId, remoteId, the value lists and dirty in turn, and returns true only
     * when every check passes (or when obj is this same instance).
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof HeartRateSession) {
                HeartRateSession other = (HeartRateSession) obj;
                if (Intrinsics.a(rowId, other.rowId)) {
                    if (Intrinsics.a(localId, other.localId)) {
                        if (Intrinsics.a(remoteId, other.remoteId)) {
                            if (Intrinsics.a(heartRateValues, other.heartRateValues)) {
                                if (dirty == other.dirty) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in with multiplier 31 and adds 1 when dirty. For example, null ids, an
     * empty ArrayList (hash 1) and dirty true give (0 + 1) × 31 + 1 = 32.
     */
    public int hashCode() {
        Long l = rowId;
        int hashCode = l != null ? l.hashCode() : 0;
        Long l2 = localId;
        int hashCode2 = ((hashCode * 31) + (l2 != null ? l2.hashCode() : 0)) * 31;
        Long l3 = remoteId;
        int hashCode3 = (hashCode2 + (l3 != null ? l3.hashCode() : 0)) * 31;
        List<HeartRateValue> list = heartRateValues;
        int hashCode4 = list != null ? list.hashCode() : 0;
        boolean z = dirty;
        if (z) {
            z = true;
        }
        return ((hashCode3 + hashCode4) * 31) + (z ? 1 : 0);
    }
}
