package app.filter.options

class BottomSheetFilterOption constructor(
    val id: Long,
    val name: String,
    val imageInfo: ItemImage?,
    var isSelected: Boolean = false
) {

    open class ItemImage(
        val imageResources: ImageResources? = null
    ) {
        class ImageResources(
            val imageResId: Int?,
            val imageFallbackResId: Int?
        )
    }

    val item = BottomSheetFilterOptionItem(id, name, isSelected)
}
