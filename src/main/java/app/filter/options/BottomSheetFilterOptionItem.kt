package app.filter.options

/**
 * Item behind a [BottomSheetFilterOption]. Copies of these items hold the selection until it
 * is confirmed, after which the selected states are copied back into the original items.
 */
data class BottomSheetFilterOptionItem constructor(
    @JvmField val uniqueId: Long,
    @JvmField val imageId: String?,
    @JvmField val imageFallbackResId: Int?,
    @JvmField val name: String,
    @JvmField var isSelected: Boolean
) {

    constructor(uniqueId: Long, name: String, isSelected: Boolean = false) : this(
        uniqueId = uniqueId,
        imageId = null,
        imageFallbackResId = null,
        name = name,
        isSelected = isSelected
    )

    /** Java callers read the fields or these accessors (Kotlin's reads the properties). */
    fun getUniqueId(): Long = uniqueId
    fun getImageId(): String? = imageId
    fun getImageFallbackResId(): Int? = imageFallbackResId
    fun getName(): String = name
    @JvmName("isSelected")
    fun selectedForJava(): Boolean = isSelected
    fun setSelected(selected: Boolean) {
        isSelected = selected
    }
}
