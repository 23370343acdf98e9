/*
 * Serializable record of one activity stream entry: ids, author, counters, message text, video
 * ids, and link, source and share fields. Most fields are fixed at construction, but the comment
 * and like counts, the liked flag, the video ids and the description are var so they can be
 * updated in place. Serializing an item with a non-empty preview list needs ActivityPreview to be
 * serializable too.
 */
package app.social.stream

import velrato.android.common.domain.api.rentator.jsonmodel.ActivityPreview
import java.io.Serializable

class ActivityFeedItem(
    val activityId: Int,
    val groupId: Int,
    val streamType: StreamType,
    val isSticky: Boolean,
    val userAvatar: String,
    val userId: Int,
    val userDisplayname: String = "",
    var commentCount: Int,
    var likeCount: Int,
    var hasLiked: Boolean,
    val activityType: Int,
    val message: String,
    val attachmentId: Int?,
    val timestamp: Int,
    val isEdited: Boolean,
    val createdAt: String? = "",
    var youtubeVideoId: String = "",
    var vimeoVideoId: String = "",
    val title: String? = "",
    val subtitle: String? = "",
    var description: String? = "",
    val linkUrl: String? = "",
    val linkTitle: String? = "",
    val linkDescription: String? = "",
    val linkImageUrl: String? = "",
    activityPreviews: List<ActivityPreview>? = ArrayList(),
    val sourceName: String? = "",
    val sourceType: Int = 0,
    val permalink: String? = "",
    val shareText: String? = "",
    val shareCount: Int = 0,
    val commentTotal: Int = 0,
    val reactionCount: Int = 0,
    val isRead: Boolean
) :
    Serializable {
    val activityPreviews: List<ActivityPreview>

    init {
        // A null previews argument becomes an empty list, so readers never need a null check.
        this.activityPreviews = activityPreviews ?: emptyList()
    }

    /**
     * Each stream type carries a fixed integer id; UNKNOWN uses -1, outside the 0 to 3 range of
     * the others.
     */
    enum class StreamType(val id: Int) {
        MAIN(0),
        USER_PROFILE(1),
        GROUP_MESSAGES(2),
        CHALLENGE_UPDATES(3),
        UNKNOWN(-1);

        companion object
    }
}
