/*
 * Defines the list item for one club home screen tile. It stores nullable text, footer and caption
 * arguments as non-null strings, and its border color depends on the custom-homescreen flag.
 */
package app.home.tiles

import android.graphics.Color
import app.club.mapper.ClubFeatureFlags
import app.base2.BaseApplication
import app.core.list.ListItem
import app.core.view.ViewUtils

/**
 * Holds a model, which is one of the tiles shown in the list of CHS.
 */
public class ChsTileItem(text: String? = null,
                         footer: String? = null,
                         public val title: String? = null,
                         caption: String? = null,
                         @JvmField public val subtitle: String? = null,
                         public val highlighted: Boolean = false,
                         public val textAlignment: TextAlignment = TextAlignment.CENTER,
                         public val loadIcon: Int = 0) : ListItem {

    public val features: ClubFeatureFlags = ClubFeatureFlags()

    /**
     * A null argument becomes an empty string, so readers never see null; footer and caption
     * follow the same rule.
     */
    @JvmField public val text: String = text ?: ""

    public val footer: String = footer ?: ""

    @JvmField public val caption: String = caption ?: ""

    override fun getItemId(): Long = 0

    /**
     * This is one below ChsBannerItem's Int.MAX_VALUE, so tiles and banners report different view
     * types.
     */
    override fun getViewType(): Int = Int.MAX_VALUE - 1

    enum class TextAlignment(val alignment: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center");

        companion object
    }

    /**
     * With the custom homescreen on, this reads the tile border preference, prepends '#' and
     * parses it with 0 as the second argument; otherwise the border is white.
     */
    public fun getBorderColor(): Int {
        return if (features.isCustomHomescreenEnabled()) {
            val radius = BaseApplication.appPrefs.prefs.getString("primary_club.homescreen_tile_border_color", "")
            ViewUtils.parseColor("${'#'}$radius", 0)
        } else {
            Color.WHITE
        }
    }

    public var visible: Boolean = true

    public var enabled: Boolean = true
}
