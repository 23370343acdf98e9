/*
 * Supplies the challenge grid list: view type 1 renders with SubHeaderDelegate and type 2 with
 * ChallengeGridDelegate. Each setItems recounts the joined challenges so
 * ChallengeGridItemDecoration can choose tile sides.
 */
package app.challenge.overview.grid

import android.util.SparseArray
import challenge.grid.ChallengeItem
import app.core.list.BaseItemAdapter
import app.core.list.ListItem
import app.core.list.ListItemDelegate

class ChallengeGridAdapter : BaseItemAdapter() {

    private var viewTypes = SparseArray<ListItemDelegate>().apply {
        put(1, SubHeaderDelegate())
        put(2, ChallengeGridDelegate())
    }

    var highlightedCount = 0

    override val delegates get() = viewTypes

    override fun setItems(items: List<ListItem>) {
        super.setItems(items)
        // Rows that are not ChallengeItem, or that have a null challenge, count as not joined.
        val highlighted = items.filter { (it as? ChallengeItem?)?.challenge?.joined ?: false }
        highlightedCount = highlighted.count()
    }

    init {
        setHasStableIds(true)
    }

    companion object
}
