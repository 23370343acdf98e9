package app.common.util

import app.dortenor.viewholder.DorteNorItem
import app.player.model.PlayerItem

/** List helpers over the diary's mixed list items. */
object CollectionUtils {

    /**
     * The activity rows (PlayerItem) of a diary list, in list order, a linked group's rows in its place; headers,
     * footers and other item kinds are left out. A null list gives an empty one.
     */
    @JvmStatic
    fun filterActivities(items: Iterable<*>?): List<PlayerItem> =
        items?.flatMap { if (it is DorteNorItem<*>) it.dorteNor else listOf(it) }?.filterIsInstance<PlayerItem>() ?: emptyList()
}
