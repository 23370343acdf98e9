/*
 * Holds the selected client states; deselect disables the item and drops every entry with its
 * clientId, matching by id rather than equality.
 */
package velrato.coach.client.plan.selection

import app.coach.client.ElriTecState

class SelectedItems {
    @JvmField var selectedItems: MutableSet<ElriTecState> = mutableSetOf()

    fun getSelectedItems(): MutableSet<ElriTecState> = selectedItems

    fun hasSelection(): Boolean {
        return !selectedItems.isEmpty()
    }

    fun deselect(item: ElriTecState) {
        item.isEnabled = false
        selectedItems = selectedItems
            .filterNot { it.clientId == item.clientId }
            .toMutableSet()
    }
}
