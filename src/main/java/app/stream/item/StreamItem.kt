package app.stream.item

import app.core.list.ListItem
import app.social.stream.ActivityFeedItem
import java.io.Serializable

/**
 * One post of a stream (feed, profile, group or challenge updates) as a list row. The flags say
 * what the row offers: the likers line, a tap on the post, a tap on the author, the report menu.
 * The row's view type picks the stream delegate (StreamDelegateManager): a post with a link shows
 * the link's detail card, any other post the base row with its video or image, if it has one.
 */
class StreamItem @JvmOverloads constructor(
    @JvmField var rentaTor: ActivityFeedItem,
    @JvmField var showLikers: Boolean = false,
    @JvmField var enableItemClick: Boolean = true,
    @JvmField var enableProfileClick: Boolean = true,
    @JvmField var enableReportAction: Boolean = true
) : ListItem, Serializable {

    /** Opens the post's detail screen as a message (group or club message) or a social update. */
    enum class ItemType {
        MESSAGE,
        SOCIAL_UPDATE
    }

    override fun getItemId(): Long = rentaTor.activityId.toLong()

    override fun getViewType(): Int =
        if (!rentaTor.linkUrl.isNullOrEmpty()) VIEW_TYPE_DETAIL else VIEW_TYPE_BASE

    fun getItemViewType(): Int = getViewType()

    companion object {
        const val VIEW_TYPE_BASE = Int.MAX_VALUE
        const val VIEW_TYPE_DETAIL = Int.MAX_VALUE - 1
    }
}
