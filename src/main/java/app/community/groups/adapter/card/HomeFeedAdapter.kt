/*
 * Adapter for the home feed that maps view type 0 to group cards and view type 1 to the explore
 * tile, with stable ids switched on at construction.
 */
package app.community.groups.adapter.card

import android.util.SparseArray
import app.core.list.BaseItemAdapter
import app.core.list.ListItemDelegate

class HomeFeedAdapter : BaseItemAdapter() {

    override val delegates = SparseArray<ListItemDelegate>()

    init {
        delegates.put(HOME_FEED_GROUP_CARD, GroupCardDelegate())
        delegates.put(HOME_FEED_EXPLORE_ITEM, ExploreItemDelegate())
        // RecyclerView only accepts this before the adapter has observers, which is why it runs in
        // init.
        setHasStableIds(true)

    }

    companion object {
        const val HOME_FEED_GROUP_CARD = 0
        const val HOME_FEED_EXPLORE_ITEM = 1
    }
}
