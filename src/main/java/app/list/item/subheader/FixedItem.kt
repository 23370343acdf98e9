/*
 * A list row of view type 1 whose id is Long.MAX_VALUE minus order.
 */
package app.list.item.subheader

import app.core.list.ListItem

class FixedItem(val order: Int = 0, @JvmField val title: Int): ListItem {
    override fun getItemId(): Long = Long.MAX_VALUE - order
    override fun getViewType(): Int = 1
}
