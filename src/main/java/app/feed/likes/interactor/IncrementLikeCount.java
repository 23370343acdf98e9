package app.feed.likes.interactor;

import app.social.stream.ActivityFeedItem;
import o1.o;
import o1.v.b.a;
import o1.v.c.j;

/**
 * Rolls back an optimistic unlike when it fails on the server. It must mirror DecrementLikeCount
 * on the same commentCount field.
 */
public final class IncrementLikeCount extends j implements a<o> {
    public final ActivityFeedItem streamItem;

    public IncrementLikeCount(ActivityFeedItem streamItem) {
        super(0);
        this.streamItem = streamItem;
    }

    @Override
    public final o invoke() {
        ActivityFeedItem activityFeedItem = this.streamItem;
        activityFeedItem.hasLiked = true;
        // No bound is applied, so this must only run once per failed unlike.
        activityFeedItem.commentCount++;
        return o.a;
    }
}
