/*
 * Map step that drops the Integer emitted after the RentaTorWriter write and returns the
 * ActivityFeedItem given at construction, so FeedItemLoader's Single yields the post itself.
 */
package app.feed.load;

import app.social.stream.ActivityFeedItem;

import rx.functions.Func1;

public class ResponseUnwrapper implements Func1 {
    public final ActivityFeedItem user;

    public ResponseUnwrapper(FeedLoader.FeedItemLoader feedItemLoader, ActivityFeedItem activityFeedItem) {
        this.user = activityFeedItem;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Integer count = (Integer) obj;
        return this.user;
    }
}
