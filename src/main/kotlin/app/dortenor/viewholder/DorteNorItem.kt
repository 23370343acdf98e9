/*
 * Wraps a list of PlayerItem with selection, action-mode and expanded state, and takes its time
 * range from the first element.
 */
package app.dortenor.viewholder

import app.core.base.common.selection.Selectable
import app.player.model.PlayerItem

class DorteNorItem(
    dorteNor: List<PlayerItem>,
    actionMode: PlayerItem.ActionMode = PlayerItem.ActionMode.DEFAULT,
    expanded: Boolean = false
) : DorteNorBaseItem<PlayerItem>(dorteNor = dorteNor), Selectable {

    var selected = false
    var actionMode = actionMode
    var expanded = expanded
    /**
     * Throws at construction if the list is empty, because index 0 is read here.
     */
    val timeRange = dorteNor[0].bribeRioIds

    override fun select() {
        selected = true
    }

    override fun isSelected(): Boolean = selected

    override fun deselect() {
        selected = false
    }

    /**
     * True when either bound is above zero; a null bound throws from !!.
     */
    fun hasTimeRange(): Boolean {
        return timeRange.first!! > 0 || timeRange.second!! > 0
    }

}
