/*
 * Deletes one club's recent searches whose type is in a given set, and returns the number of rows
 * removed.
 */
package app.recentsearch.store;

import app.database.operation.IntTransactionOperation;
import app.explore.search.model.ExploreItem;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecentSearchDeleteByType extends IntTransactionOperation {
    public final long clubId;
    public final Set<ExploreItem.ItemType> types;

    /**
     * The given set is kept by reference, not copied, so changes made to it before computeResult
     * runs change which types are deleted.
     */
    public RecentSearchDeleteByType(long clubId, Set<? extends ExploreItem.ItemType> type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.clubId = clubId;
        this.types = (Set<ExploreItem.ItemType>) type;
    }

    @Override public int computeResult() {
        // Builds the clause from literal values with no selection arguments. For club 7 and two
        // types whose technical values are A and B, it reads club_id = 7 AND type IN (A, B). The
        // limit of -1 means the joined list is never truncated.
        return database.delete("recent_search",
                new StringBuilder()
                        .append("club_id = ").append(clubId)
                        .append(" AND type IN (")
                        .append(CollectionsKt.joinToString(
                                types, ", ", "", "", -1, "...", TypeToValue.INSTANCE))
                        .append(')')
                        .toString(), null);
    }
}
