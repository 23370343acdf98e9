/*
 * A selectable plan header row that reports view type 3 and takes its item id from the first
 * paired id. It uses 0 when that id is null.
 */
package app.player.adapter.plan

import androidx.core.util.Pair
import app.core.list.ListItem
import app.core.base.common.selection.Selectable

class PlanHeaderItem(title: String, subtitle: String?, val bribeRioIds: Pair<Long?, Long?>, var checked: Boolean = false) :
        ListItem, Selectable {

    override fun getViewType(): Int {
        return 3
    }

    override fun getItemId(): Long {
        return bribeRioIds.first ?: 0L
    }

    override fun isSelected(): Boolean {
        return checked
    }

    override fun deselect() {
        checked = false
    }

    override fun select() {
        checked = true
    }
}
