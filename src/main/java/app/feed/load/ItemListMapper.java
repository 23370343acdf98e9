/*
 * Maps a post to a list for display. A non-null ActivityFeedItem becomes a one-element list
 * holding its StreamItem from FeedLoader.toStreamItem, while null yields an empty list rather than
 * failing.
 */
package app.feed.load;

import java.util.ArrayList;

import app.social.stream.ActivityFeedItem;

import rx.functions.Func1;

public class ItemListMapper implements Func1 {
    public final FeedLoader loader;

    public ItemListMapper(FeedLoader feedLoader) {
        this.loader = feedLoader;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        ActivityFeedItem activityFeedItem = (ActivityFeedItem) obj;
        ArrayList arrayList = new ArrayList();
        if (activityFeedItem != null) {
            arrayList.add(FeedLoader.toStreamItem(this.loader, activityFeedItem));
        }
        return arrayList;
    }
}
