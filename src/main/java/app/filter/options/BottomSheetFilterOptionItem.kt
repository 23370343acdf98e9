package app.filter.options

/**
 * Item behind a [BottomSheetFilterOption]. Copies of these items hold the selection until it
 * is confirmed, after which the selected states are copied back into the original items.
 */
internal data class BottomSheetFilterOptionItem constructor(
    val uniqueId: Long,
    val imageId: String?,
    val imageFallbackResId: Int?,
    val name: String,
    var isSelected: Boolean
) {

    constructor(uniqueId: Long, name: String, isSelected: Boolean = false) : this(
        uniqueId = uniqueId,
        imageId = null,
        imageFallbackResId = null,
        name = name,
        isSelected = isSelected
    )
}
