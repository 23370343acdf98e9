/*
 * Defines the list item for a club home screen banner, holding a logo URL, optional text and a
 * background type.
 */
package app.home.tiles

import app.club.mapper.ClubFeatureFlags
import app.core.list.ListItem

/**
 * Holds a banner shown in the list of the CHS.
 */
public class ChsBannerItem(@JvmField val logoUrl: String = "",
                           @JvmField val text: String? = null,
                           @JvmField val type: BackgroundType = BackgroundType.NONE) : ListItem {

    @JvmField public val features: ClubFeatureFlags = ClubFeatureFlags()

    override fun getItemId(): Long = 0

    /**
     * Int.MAX_VALUE keeps the banner's view type distinct from ChsTileItem's.
     */
    override fun getViewType(): Int = Int.MAX_VALUE

    enum class BackgroundType(val type: String) {
        COLOR("color"),
        IMAGE("image"),
        NONE("");

        companion object {
            fun fromType(type: String): BackgroundType {
                // An unknown type falls back to COLOR; for example, "image" gives IMAGE and
                // "video" gives COLOR.
                return values().find { it.type == type } ?: COLOR
            }
        }
    }
}
