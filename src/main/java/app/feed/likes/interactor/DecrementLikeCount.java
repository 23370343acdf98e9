package app.feed.likes.interactor;

import app.social.stream.ActivityFeedItem;
import o1.o;
import o1.v.b.a;
import o1.v.c.j;

/**
 * Rolls back an optimistic like when it fails on the server. The like total is kept in
 * commentCount on the feed item.
 */
public final class DecrementLikeCount extends j implements a<o> {
    public final ActivityFeedItem streamItem;

    public DecrementLikeCount(ActivityFeedItem streamItem) {
        super(0);
        this.streamItem = streamItem;
    }

    @Override
    public final o invoke() {
        ActivityFeedItem activityFeedItem = this.streamItem;
        activityFeedItem.hasLiked = false;
        // No lower bound is applied, so a count already at zero goes negative.
        activityFeedItem.commentCount--;
        return o.a;
    }
}
