/*
 * Binds a ChsTileItem to a tile view inside a RecyclerView list. It sets the tile's borders, size
 * ratio, background, icon, label and touch area from the item's fields and from an app preference.
 * createViewHolder inflates the tile layout into a TileViewHolder, which gets its image loader
 * once when it is built. bindViewHolder stores the item in the holder and then configures each
 * view. Clicks go to the supplied OnTileClickListener with the holder's current item.
 */
package app.club.home.view

import android.graphics.Color
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseApplication
import app.common.image.loader.ThumbnailLoader
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.home.tiles.ChsTileItem
import app.res.ViewIds
import velrato.android.virtuagym.pro.pft.R

class HomeTileDelegate(
        private val listener: OnTileClickListener
) : ListItemDelegate {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val viewHolder = TileViewHolder(ViewUtils.inflate(parent, R.layout.view_holder_custom_home_screen_tile))
        return viewHolder
    }

    override fun bindViewHolder(holder: RecyclerView.ViewHolder, item: ListItem) {
        val tile = holder as TileViewHolder
        tile.item = item as ChsTileItem

        // Both flags hide a border with GONE. The bottom border follows enabled, while the right
        // border follows visible.
        val visibleFlag = if (tile.item.visible) View.VISIBLE else View.GONE
        val enabledFlag = if (tile.item.enabled) View.VISIBLE else View.GONE

        tile.itemView.findViewById<View>(ViewIds.border_line_bottom).visibility = enabledFlag
        tile.itemView.findViewById<View>(ViewIds.border_line_right).visibility = visibleFlag

        tile.itemView.findViewById<View>(ViewIds.border_line_bottom).setBackgroundColor(tile.item.getBorderColor())
        tile.itemView.findViewById<View>(ViewIds.border_line_right).setBackgroundColor(tile.item.getBorderColor())

        val tileSize = tile.itemView.findViewById<View>(ViewIds.tile_size)
        val params = tileSize.layoutParams as ConstraintLayout.LayoutParams
        val homescreenTileShape = BaseApplication.appPrefs.getString("primary_club.homescreen_items_shape", "square")
        // Only the exact value "rectangle" gives 4:3. The default "square" or any other string,
        // such as "circle", gives 1:1. Reassigning layoutParams below is what applies the changed
        // ratio.
        params.dimensionRatio = if (homescreenTileShape == "rectangle") "4:3" else "1:1"
        tileSize.layoutParams = params

        // The title string is parsed as a colour, with Color.TRANSPARENT passed as the fallback.
        tile.itemView.findViewById<View>(ViewIds.tile_background).setBackgroundColor(ViewUtils.parseColor(tile.item.title, Color.TRANSPARENT))

        // A bundled icon resource takes precedence over the remote image.
        if (tile.item.loadIcon <= 0) {
            // A loadIcon of zero or less means there is no bundled resource, so the image is
            // fetched from the URL held in footer and centre-cropped into the icon view.
            val request = tile.imageLoader.loadUrl(tile.item.footer)
            request.centerCrop2()
            request.into(tile.itemView.findViewById(ViewIds.tile_icon))
        } else {
            (tile.itemView.findViewById(ViewIds.tile_icon) as ImageView).setImageResource(tile.item.loadIcon)
        }

        val tileText: TextView = tile.itemView.findViewById(ViewIds.tile_label)
        // Turning the parsed HTML back into a plain String keeps the text and drops its styling
        // spans.
        tileText.text = Html.fromHtml(tile.item.text).toString()
        when (tile.item.textAlignment) {
            ChsTileItem.TextAlignment.LEFT -> tileText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            ChsTileItem.TextAlignment.RIGHT -> tileText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            ChsTileItem.TextAlignment.CENTER -> tileText.gravity = Gravity.CENTER
        }

        tileText.setBackgroundResource(if (tile.item.highlighted) R.color.text_image_background else R.color.transparent)

        // The listener is attached on every bind, but the tile only takes touches when caption is
        // non-empty. isClickable is set after the listener is attached, so this check decides the
        // final state. The callback reads tile.item at click time, so a recycled holder reports
        // the item it was last bound to.
        val clickFlag = tile.item.caption.isNotEmpty()
        ViewUtils.setClickListener(tile.itemView.findViewById(ViewIds.touch_view)) {
            listener.onTileClick(tile.item)
        }
        tile.itemView.findViewById<View>(ViewIds.touch_view).isClickable = clickFlag
    }

    inner class TileViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        lateinit var imageLoader: ThumbnailLoader

        lateinit var item: ChsTileItem

        init {
            // The loader is obtained once per holder, at construction, and reused on every bind.
            imageLoader = (ComponentFactory.createViewComponent(view) as WelriNexHeaderComponent).provideCoachImageLoader()
        }
    }

    interface OnTileClickListener {
        fun onTileClick(tile: ChsTileItem)
    }
}
