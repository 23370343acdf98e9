/*
 * Kotlin no-argument lambda that marks a FeedItem as loading and adds one to its pendingCount,
 * which LoadingFinisher later reduces.
 */
package app.feed.load;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadingStarter extends Lambda<Unit> implements Function0<Unit> {
    public final FeedItem owner;

    public LoadingStarter(FeedItem feedItem) {
        super(0);
        this.owner = feedItem;
    }

    @Override // o1.v.b.Function0
    public Unit invoke() {
        FeedItem feedItem = this.owner;
        feedItem.loading = true;
        feedItem.pendingCount++;
        return Unit.INSTANCE;
    }
}
