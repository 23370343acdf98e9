package app.activity.history.view

import app.activity.history.adapter.ActivityHistoryViewHolder
import app.activity.history.graph.BarViewHolder
import app.core.util.SingleRunner

/**
 * Holds shared keys for the graph item and list item positions.
 */
class ActivityHistoryViewKeys : SingleRunner() {
    companion object {
        @JvmField
        val graphItemKey: d3.z.a<BarViewHolder.Index> = d3.z.a.q()
        @JvmField
        val listItemKey: d3.z.a<ActivityHistoryViewHolder.ItemPosition> = d3.z.a.q()
    }
}
