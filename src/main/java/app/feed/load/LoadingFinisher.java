/*
 * Kotlin no-argument lambda that ends a load on a FeedItem by clearing loading and decrementing
 * pendingCount.
 */
package app.feed.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingFinisher extends Lambda<Unit> implements Function0<Unit> {
    public final FeedItem owner;

    public LoadingFinisher(FeedItem feedItem) {
        super(0);
        this.owner = feedItem;
    }

    @Override // o1.v.b.Function0
    public Unit invoke() {
        FeedItem feedItem = this.owner;
        feedItem.loading = false;
        int i = feedItem.pendingCount;
        // The guard keeps the count from going negative, so 1 becomes 0 and 0 stays 0.
        if (i > 0) {
            feedItem.pendingCount = i - 1;
        }
        return Unit.INSTANCE;
    }
}
