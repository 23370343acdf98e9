/*
 * Searches videos by name and maps at most one page of three into the video section.
 */
package app.explore.search.model

import app.core.list.ListItem
import app.vod.options.VideoFilter
import velrato.android.virtuagym.pro.pft.R

suspend fun ExploreSearchInteractor.getVideoItemsForQuery(query: String): List<ListItem> {
    val videoFilter = VideoFilter(name = query)
    // The second argument is `false`, and `pageSize` caps the results at three.
    val results = videoInteractor.getVideos(videoFilter, false, pageSize = 3)
    return mapResults(results, {
        ExploreSearchItem(resourceRetriever.getString(R.string.videos), null, true, ExploreSearchItem.ItemType.VIDEO)
    }, { video ->
        val isLocked = if (userDetails.isProUser() || clubFeatures.isFreemiumCoaching()) (!userDetails.isProUser() && !clubFeatures.isFitnessOnDemandForNonProEnabled) else true
        // A pro user sees the video unlocked. A non-pro user is unlocked only under freemium
        // coaching with on-demand enabled for non-pro users.
        ExploreItem(ExploreSearchItem.ItemType.VIDEO, ExploreItem.ItemType.VIDEO, null, null, video.id, video.thumbUrl, video.name, "", video.subtitle, isLocked)
    })
}
