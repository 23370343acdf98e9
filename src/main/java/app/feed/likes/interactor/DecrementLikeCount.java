package app.feed.likes.interactor;

import app.social.stream.ActivityFeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rolls back an optimistic like when it fails on the server. The like total is kept in
 * likeCount on the feed item.
 */
public final class DecrementLikeCount extends Lambda<Unit> implements Function0<Unit> {
    public final ActivityFeedItem streamItem;

    public DecrementLikeCount(ActivityFeedItem streamItem) {
        super(0);
        this.streamItem = streamItem;
    }

    @Override
    public final Unit invoke() {
        ActivityFeedItem activityFeedItem = this.streamItem;
        activityFeedItem.setHasLiked(false);
        // No lower bound is applied, so a count already at zero goes negative.
        activityFeedItem.setLikeCount(activityFeedItem.getLikeCount() - 1);
        return Unit.INSTANCE;
    }
}
