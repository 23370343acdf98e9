/*
 * Stores the club id and cutoff at construction and reads them only in computeResult, which
 * returns the deleted row count.
 */
package app.recentsearch.store;

import app.database.operation.IntTransactionOperation;
import app.units.Timestamp;

import kotlin.jvm.internal.Intrinsics;

/**
 * Deletes results of a club older than a given timestamp.
 */
public final class RecentSearchDeleteOlderThan extends IntTransactionOperation {
    public final long clubId;
    public final Timestamp timestamp;

    public RecentSearchDeleteOlderThan(long clubId, Timestamp timestamp) {
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        this.clubId = clubId;
        this.timestamp = timestamp;
    }

    /**
     * For club 7 and a cutoff of 5000 ms the clause is club_id = 7 AND timestamp < 5000. The
     * strict comparison keeps rows stamped exactly at the cutoff.
     */
    @Override public int computeResult() {
        return database.delete("recent_search",
                new StringBuilder()
                        .append("club_id = ").append(clubId)
                        .append(" AND timestamp < ").append(timestamp.getMillis())
                        .toString(), null);
    }
}
