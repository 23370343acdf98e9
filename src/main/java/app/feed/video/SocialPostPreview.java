/*
 * Carries one social post as received, with its author, counters, media references and group data,
 * and converts it into the feed's ActivityFeedItem for display alongside RentaTor items. All six
 * string fields are checked non-null at construction, so the conversion can pass them on without
 * further checks. Only the post, author, counter, media and timestamp values reach the feed item;
 * the author status, group id and pinned flag stay on this object.
 */
package app.feed.video;

import app.social.stream.ActivityFeedItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * This contains information about SocialPosts.
 */
public final class SocialPostPreview {

    public final int postId;

    public final String message;

    // User that posted this
    public final int userId;
    public final String userAvatar;
    public final String userDisplayname;
    /**
     * Not passed on by toRentaTor.
     */
    public final int userStatus;

    public final int commentCount;
    public final boolean isLiked;
    public final int likeCount;

    /**
     * Never null; toRentaTor puts both video ids into the two slots that follow the image, which
     * RentaTorMapper fills with empty strings.
     */
    public final String youtubeVideoId;
    public final String vimeoVideoId;
    public final String image;

    public final int timestamp;
    /**
     * This field and isPinned are kept here only; the feed item has no slot filled from them.
     */
    public final int groupId;
    public final boolean isPinned;

    /**
     * Every string argument must be non-null or the constructor throws before any field is set;
     * ints and booleans are stored unchanged.
     */
    public SocialPostPreview(int postId, String message, int userId, String userAvatar, String userDisplayname, int userStatus, int commentCount, boolean isLiked, int likeCount, String youtubeVideoId, String vimeoVideoId, String image, int timestamp, int groupId, boolean isPinned) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userAvatar, "userAvatar");
        Intrinsics.checkNotNullParameter(userDisplayname, "userDisplayname");
        Intrinsics.checkNotNullParameter(youtubeVideoId, "youtubeVideoId");
        Intrinsics.checkNotNullParameter(vimeoVideoId, "vimeoVideoId");
        Intrinsics.checkNotNullParameter(image, "image");
        this.postId = postId;
        this.message = message;
        this.userId = userId;
        this.userAvatar = userAvatar;
        this.userDisplayname = userDisplayname;
        this.userStatus = userStatus;
        this.commentCount = commentCount;
        this.isLiked = isLiked;
        this.likeCount = likeCount;
        this.youtubeVideoId = youtubeVideoId;
        this.vimeoVideoId = vimeoVideoId;
        this.image = image;
        this.timestamp = timestamp;
        this.groupId = groupId;
        this.isPinned = isPinned;
    }

    /**
     * Builds a feed item with id 0, stream type UNKNOWN and derived-from-message set to true. The
     * detail, highlight, preview and comment slots get null, the comment user id, comment
     * timestamp and image size get 0, and posted-by-employee is false. isOwnPost is the only input
     * not taken from this object.
     */
    public final ActivityFeedItem toRentaTor(boolean isOwnPost) {
        // The post id fills three slots: update id, message id and update order. The slots follow
        // RentaTorMapper: isSticky holds derived-from-message, activityType the timestamp,
        // isEdited comments-allowed (isOwnPost) and createdAt the image.
        return new ActivityFeedItem(0, this.postId, ActivityFeedItem.StreamType.UNKNOWN, true, this.userAvatar, this.userId, this.userDisplayname, this.commentCount, this.likeCount, this.isLiked, this.timestamp, this.message, Integer.valueOf(this.postId), this.postId, isOwnPost, this.image, this.youtubeVideoId, this.vimeoVideoId, null, null, null, null, null, null, null, null, null, 0, null, null, 0, 0, 0, false);
    }
}
