/*
 * Shows a mixed list of rows in a RecyclerView by handing each row to a delegate chosen by its
 * view type. The init block registers delegates under types 1, 2 and 5. onCreateViewHolder picks a
 * delegate by the requested type, and onBindViewHolder picks one by the item's own type, so the
 * two must agree. The action-mode methods change the items in place and then ask for the affected
 * rows to be redrawn.
 */
package app.activity.list.holder

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.activity.list.holder.DiaryChangeInfo.ChangeAction
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.dortenor.viewholder.DorteNorDelegate
import app.dortenor.viewholder.DorteNorItem
import app.dortenor.viewholder.LinkedDiaryItems
import app.player.model.PlayerItem
import app.player.model.PlayerItem.ActionMode2
import app.training.details.button.FlatButtonDelegate
import app.training.details.button.TrainingDetailsButtonListItem

class PlayerItemAdapter(
    builderTrainingDetails: ViewHolderBuilder,
    listeners: ItemListeners<PlayerItem, LinkedDiaryItems>,
    flatButtonListener: FlatButtonDelegate.FlatButtonListener?
) :
    RecyclerView.Adapter<ViewHolder>() {
    /**
     * Public and replaceable; assigning a new list does not notify the RecyclerView, so callers
     * must.
     */
    var items: MutableList<ListItem> = mutableListOf()
    /**
     * Maps a view type to the delegate that creates and binds its holders.
     */
    var holders: SparseArray<ListItemDelegate> = SparseArray<ListItemDelegate>()

    init {
        // Types 1 and 2 share the same builder; type 5 gets the button listener, which may be
        // null.
        holders.put(1, TrainingDetailsAdapterDelegate(builderTrainingDetails))
        holders.put(
            2,
            DorteNorDelegate(builderTrainingDetails, listeners)
        )
        holders.put(5, FlatButtonDelegate(flatButtonListener))
    }

    /**
     * Only player items and linked diary groups are reset, to unhighlighted and collapsed; the
     * whole list is then redrawn.
     */
    fun resetActionMode() {
        for (item in items) {
            if (item is PlayerItem) {
                item.actionMode = ActionMode2.DEFAULT
                item.highlighted = false
            }

            if (item is LinkedDiaryItems) {
                item.actionMode = ActionMode2.DEFAULT
                item.expanded = false
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Applies the action mode to all items and notifies each item about the change.
     *
     * Items whose position lies between the given start and end are highlighted.
     *
     * @param actionMode Action mode that defines the actions that can be performed on items in the current view.
     * @param itemsSelectionStart Position of the first highlighted item
     * @param itemsSelectionEnd Position of the last highlighted item
     */
    fun setActionMode(actionMode: ActionMode2, itemsSelectionStart: Int, itemsSelectionEnd: Int) {
        // Selection is inclusive at both ends: with start 2 and end 4, items 2, 3 and 4 are
        // highlighted or expanded, and if start exceeds end, none are.
        for ((index, item) in items.withIndex()) {
            if (item is PlayerItem) {
                item.actionMode = actionMode
                item.highlighted = (index >= itemsSelectionStart) && (index <= itemsSelectionEnd)
            }

            if (item is LinkedDiaryItems) {
                item.actionMode = actionMode
                item.expanded = (index >= itemsSelectionStart) && (index <= itemsSelectionEnd)
            }

            if (item is TrainingDetailsButtonListItem) {
                item.actionMode = actionMode
            }
            // DEFAULT maps to EXIT_ACTION_MODE; the other two map to their enter actions.
            val changeAction: ChangeAction = when (actionMode) {
                ActionMode2.REORDER -> ChangeAction.ENTER_ACTION_MODE_REORDER
                ActionMode2.SELECT -> ChangeAction.ENTER_ACTION_MODE_SELECT
                else -> ChangeAction.EXIT_ACTION_MODE
            }

            // Every row is notified, whatever its type, with the change action as payload.
            notifyItemChanged(index, changeAction)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items.get(position).getViewType()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holders.get(items.get(position).getViewType()))?.bindViewHolder(holder, items.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // A view type with no registered delegate ends here in a NullPointerException.
        return (holders.get(viewType))?.createViewHolder(parent)
            ?: throw NullPointerException("null cannot be cast to non-null type androidx.recyclerview.widget.RecyclerView.ViewHolder")
    }
}
