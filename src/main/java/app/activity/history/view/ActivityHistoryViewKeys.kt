/*
 * Holds two app-wide PublishSubjects, one for graph bar indexes and one for list item positions.
 * Subscribers receive only the events emitted after they subscribe.
 */
package app.activity.history.view

import app.activity.history.adapter.ActivityHistoryViewHolder
import app.activity.history.graph.BarViewHolder
import app.core.util.SingleRunner

class ActivityHistoryViewKeys : SingleRunner() {
    companion object {
        @JvmField
        val graphItemKey: rx.subjects.PublishSubject<BarViewHolder.Index> = rx.subjects.PublishSubject.create()
        @JvmField
        val listItemKey: rx.subjects.PublishSubject<ActivityHistoryViewHolder.ItemPosition> = rx.subjects.PublishSubject.create()
    }
}
