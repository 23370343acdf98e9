/*
 * A list item keyed by a pair of ids; its list id is the negated first id and its view type is 4.
 */
package app.plan.key;

import androidx.core.util.Pair;

import app.core.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class BribeRioKey implements ListItem {

    public final Pair<Long, Long> bribeRioIds;

    public BribeRioKey(Pair<Long, Long> bribeRioIds) {
        Intrinsics.checkNotNullParameter(bribeRioIds, "bribeRioIds");
        this.bribeRioIds = bribeRioIds;
    }

    @Override
    public long getItemId() {
        // A null first id fails this check; otherwise a first id of 42 gives -42, and the second
        // id plays no part in the result.
        Object first = bribeRioIds.first;
        Intrinsics.checkNotNull(first);
        return -((Number) first).longValue();
    }

    @Override
    public int getViewType() {
        return 4;
    }
}
