/*
 * Supplies the base adapter with delegates keyed by view types 0, 1, 3 and 4; only the preview
 * delegate receives the optional click listener.
 */
package app.workout.list

import android.util.SparseArray
import app.core.list.BaseItemAdapter
import app.core.list.ListItemDelegate
import app.workout.list.item.WorkoutPreviewListItem

class WorkoutListAdapter(listener: ItemClickListener? = null) : BaseItemAdapter() {

    private val viewTypes: SparseArray<ListItemDelegate> = SparseArray()

    /**
     * Stable ids are enabled here, before any RecyclerView can observe the adapter, since
     * RecyclerView rejects the change once observers exist.
     */
    init {
        this.viewTypes.put(0, WorkoutPreviewDelegate(listener))
        this.viewTypes.put(3, WorkoutHistoryDelegate())
        this.viewTypes.put(4, WorkoutHistoryPlainDelegate())
        viewTypes.put(1, CreateWorkoutDelegate())

        // Support for stable ids
        setHasStableIds(true)
    }

    override val delegates: SparseArray<ListItemDelegate>
        get() = viewTypes

    interface ItemClickListener {
        fun onItemClick(item: WorkoutPreviewListItem)
    }

}
