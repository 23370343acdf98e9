package app.vod.options

import app.filter.options.BottomSheetFilterOption
import app.filter.options.BottomSheetFilterOptionItem

/**
 * Keeps track of all of the filter options a user can set when filtering videos. All attributes
 * default to empty.
 */
class VideoFilter(
    @JvmField var name: String? = "",
    @JvmField var categories: List<BottomSheetFilterOptionItem> = listOf(),
    var equipmentKeys: List<String> = listOf(),
    @JvmField var intensities: List<BottomSheetFilterOptionItem> = listOf(),
    @JvmField var instructor: BottomSheetFilterOption? = null
)
