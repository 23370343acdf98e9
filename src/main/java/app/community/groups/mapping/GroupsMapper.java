/*
 * Holds the feed repository and the user profile. Its inner GroupItemsMapper is an rx map step
 * that wraps each ActivityFeedItem in a StreamItem and keeps the input order.
 */
package app.community.groups.mapping;

import app.social.stream.ActivityFeedItem;
import app.stream.item.StreamItem;
import velrato.android.common.domain.update.feed.UpdateFeedRepository;
import app.userprofile.UserProfileManager;

import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

public class GroupsMapper {

    public UpdateFeedRepository groupsQuery;
    public UserProfileManager userDetails;

    public class GroupItemsMapper implements Func1<List<ActivityFeedItem>, List<StreamItem>> {

        @Override
        public List<StreamItem> call(List<ActivityFeedItem> activityFeedItems) {
            // An empty input gives an empty list, and a null input throws NullPointerException in
            // the loop.
            List<StreamItem> groupItems = new ArrayList<>();
            for (ActivityFeedItem item : activityFeedItems) {
                groupItems.add(new StreamItem(item));
            }
            return groupItems;
        }
    }
}
