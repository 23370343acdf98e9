/*
 * Map step that takes a String and returns the loader's headerItem post. It calls setDescription
 * with the string only when the string differs from the post's getMessage value, and it needs
 * headerItem to be non-null.
 */
package app.feed.load;

import app.social.stream.ActivityFeedItem;

import rx.functions.Func1;

public class UserNameUpdater implements Func1 {
    public final FeedLoader loader;

    public UserNameUpdater(FeedLoader feedLoader) {
        this.loader = feedLoader;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        String str = (String) obj;
        ActivityFeedItem activityFeedItem = this.loader.headerItem.rentaTor;
        if (!str.equals(activityFeedItem.getMessage())) {
            activityFeedItem.setDescription(str);
        }
        return activityFeedItem;
    }
}
