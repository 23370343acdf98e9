/*
 * Describes one filter option, with optional image resources and a list item built from it.
 */
package app.filter.options

class BottomSheetFilterOption constructor(
    val id: Long,
    val name: String,
    val imageInfo: ItemImage?,
    @JvmField var isSelected: Boolean = false
) {

    open class ItemImage(
        val imageResources: ImageResources? = null
    ) {
        class ImageResources(
            val imageResId: Int?,
            val imageFallbackResId: Int?
        )
    }

    /**
     * Built once at construction, so later changes to isSelected here don't reach this item.
     */
    val item = BottomSheetFilterOptionItem(id, name, isSelected)
}
