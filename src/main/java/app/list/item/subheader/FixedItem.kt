package app.list.item.subheader

import app.core.list.ListItem

class FixedItem(val order: Int = 0, val span: Int): ListItem {
    override val itemId: Long
        get() = Long.MAX_VALUE - order
    override val viewType: Int
        get() = 1
}
