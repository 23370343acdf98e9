package app.feed.likes.interactor;

import app.social.stream.ActivityFeedItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Rolls back an optimistic unlike when it fails on the server. It must mirror DecrementLikeCount
 * on the same likeCount field.
 */
public final class IncrementLikeCount extends Lambda<Unit> implements Function0<Unit> {
    public final ActivityFeedItem streamItem;

    public IncrementLikeCount(ActivityFeedItem streamItem) {
        super(0);
        this.streamItem = streamItem;
    }

    @Override
    public final Unit invoke() {
        ActivityFeedItem activityFeedItem = this.streamItem;
        activityFeedItem.setHasLiked(true);
        // No bound is applied, so this must only run once per failed unlike.
        activityFeedItem.setLikeCount(activityFeedItem.getLikeCount() + 1);
        return Unit.INSTANCE;
    }
}
