/*
 * List row for one comment under a post, built by FeedLoader from a Comment. Its timestamp field,
 * which FeedLoader fills with the comment id, is returned as the item id, and every row reports
 * view type 0. Only loading and pendingCount can change after construction. LoadingStarter sets
 * loading and increments pendingCount. LoadingFinisher clears loading and decrements the count,
 * but never below zero.
 */
package app.feed.load;

import app.core.list.ListItem;

import o1.v.c.Intrinsics;

public final class FeedItem implements ListItem {
    public final int attachmentCount;
    public final boolean editable;
    public boolean loading;
    public int pendingCount;
    public final boolean pinned;
    public final long timestamp;
    public final String userImageId;
    public final String userName;
    public final String text;
    public final int kind;

    public FeedItem(long timestamp, String text, int kind, String userName, String userImageId, int pendingCount,
            boolean loading, int attachmentCount, boolean editable, boolean pinned) {
        Intrinsics.e(text, "text");
        Intrinsics.e(userName, "userName");
        Intrinsics.e(userImageId, "userImageId");
        this.timestamp = timestamp;
        this.text = text;
        this.kind = kind;
        this.userName = userName;
        this.userImageId = userImageId;
        this.pendingCount = pendingCount;
        this.loading = loading;
        this.attachmentCount = attachmentCount;
        this.editable = editable;
        this.pinned = pinned;
    }

    @Override // app.core.list.ListItem
    public long getItemId() {
        return this.timestamp;
    }

    @Override // app.core.list.ListItem
    public int getViewType() {
        return 0;
    }
}
