package app.plan.model

import app.vod.options.VodItem

/** One category's row of on-demand videos: the category's id and name, and its videos loaded so far. */
data class VideoCollection(
    val collectionId: Long,
    val name: String,
    val videos: List<VodItem>
)
