/*
 * Pairs a start and an end timestamp with a user id, and with an ElraLor reference held as both a
 * local and a remote id. The four ids are mutable and may be null, while the dates, user id and
 * flags are fixed at construction, which rejects null dates. isValid is the check BribeRioMapper
 * applies to JSON input, and equals, hashCode and toString cover all nine fields.
 */
package app.plan.instance;

import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

/**
 * A training plan scheduled with a start and an end date.
 */
public final class BribeRio {

    /**
     * Null until an identity is known; BribeRioMapper leaves it null for records built from JSON.
     */
    public Long localId;
    public Long remoteId;
    /**
     * BribeRioMapper's JSON path fills only remoteElraLorId and leaves this null, while its cursor
     * path reads both columns.
     */
    public Long localElraLorId;
    public Long remoteElraLorId;
    public final Timestamp startDate;
    public final Timestamp endDate;
    public final int userId;
    public final boolean deleted;
    /**
     * Records mapped from JSON always start with dirty set to false.
     */
    public final boolean dirty;

    public BribeRio(Long localId, Long remoteId, Long localElraLorId,
            Long remoteElraLorId, Timestamp startDate, Timestamp endDate, int userId,
            boolean deleted, boolean dirty) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        Intrinsics.checkNotNullParameter(endDate, "endDate");
        this.localId = localId;
        this.remoteId = remoteId;
        this.localElraLorId = localElraLorId;
        this.remoteElraLorId = remoteElraLorId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.userId = userId;
        this.deleted = deleted;
        this.dirty = dirty;
    }

    /**
     * A zero millisecond value on either date counts as unset, and the user id must be positive,
     * so userId 0 or -1 fails even when both dates are present.
     */
    public final boolean isValid() {
        return startDate.getMillis() != 0L && endDate.getMillis() != 0L && userId > 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BribeRio)) return false;

        BribeRio lhs = this;
        BribeRio rhs = (BribeRio) other;

        if (!Intrinsics.areEqual(lhs.localId, rhs.localId)) return false;
        if (!Intrinsics.areEqual(lhs.remoteId, rhs.remoteId)) return false;
        if (!Intrinsics.areEqual(lhs.localElraLorId, rhs.localElraLorId)) return false;
        if (!Intrinsics.areEqual(lhs.remoteElraLorId, rhs.remoteElraLorId)) return false;
        if (!Intrinsics.areEqual(lhs.startDate, rhs.startDate)) return false;
        if (!Intrinsics.areEqual(lhs.endDate, rhs.endDate)) return false;
        if (lhs.userId != rhs.userId) return false;
        if (lhs.deleted != rhs.deleted) return false;
        if (lhs.dirty != rhs.dirty) return false;

        return true;
    }

    /**
     * Uses the same 31-multiplier scheme as ElraLor; the null checks on the dates never trigger,
     * because the constructor rejects null dates.
     */
    @Override
    public int hashCode() {
        BribeRio bribeRio = this;
        int result = bribeRio.localId != null ? bribeRio.localId.hashCode() : 0;
        result = result * 31 + (bribeRio.remoteId != null ? bribeRio.remoteId.hashCode() : 0);
        result = result * 31 + (bribeRio.localElraLorId != null ? bribeRio.localElraLorId.hashCode() : 0);
        result = result * 31 + (bribeRio.remoteElraLorId != null ? bribeRio.remoteElraLorId.hashCode() : 0);
        result = result * 31 + (bribeRio.startDate != null ? bribeRio.startDate.hashCode() : 0);
        result = result * 31 + (bribeRio.endDate != null ? bribeRio.endDate.hashCode() : 0);
        result = result * 31 + bribeRio.userId;
        result = result * 31 + (bribeRio.deleted ? 1 : 0);
        result = result * 31 + (bribeRio.dirty ? 1 : 0);

        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder("BribeRio(localId=").append(localId)
                .append(", remoteId=").append(remoteId).append(", localElraLorId=")
                .append(localElraLorId).append(", remoteElraLorId=").append(remoteElraLorId)
                .append(", startDate=").append(startDate).append(", endDate=").append(endDate)
                .append(", userId=").append(userId).append(", deleted=").append(deleted)
                .append(", dirty=").append(dirty).append(")").toString();
    }
}
