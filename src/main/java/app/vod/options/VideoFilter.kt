package app.vod.options

import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem

/**
 * Keeps track of all of the filter options a user can set when filtering videos. All attributes
 * default to empty.
 */
class VideoFilter(
    var name: String? = "",
    var categories: List<BottomSheetFilterOptionItem> = listOf(),
    var equipmentKeys: List<String> = listOf(),
    var intensities: List<BottomSheetFilterOptionItem> = listOf(),
    var instructor: BottomSheetFilterOption? = null
)
