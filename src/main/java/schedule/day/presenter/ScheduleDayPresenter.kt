/*
 * Loads one day's schedule items for a ScheduleDayView and picks the state the view shows.
 * loadItems checks connectivity first. When online, it launches a coroutine on the holder's scope
 * that shows loading, fetches items for the view's timestamp, and then shows the list, a
 * filtered-empty state or a plain empty state. view and networkDetector are lateinit and must be
 * assigned before loadItems.
 */
package schedule.day.presenter

import app.base3.LifecycleScopeHolder
import app.core.list.ListItem
import app.network.NetworkDetector
import app.schedule.overview.model.ScheduleFilterSelection
import app.units.Timestamp
import kotlinx.coroutines.launch

class ScheduleDayPresenter : LifecycleScopeHolder() {
    interface ScheduleDayView {
        fun showNoNetwork()
        fun showNoResults()
        fun showNoFilteredResults()
        fun showLoading()
        fun showItems(items: List<ListItem>)
        suspend fun fetchItems(timestamp: Timestamp): ItemsAndFilter
        fun getTimestamp(): Timestamp
    }

    lateinit var networkDetector: NetworkDetector
    lateinit var view: ScheduleDayView

    private fun requireView() = view

    fun loadItems() {
        if (networkDetector.isConnected) {
            scope.launch {
                try {
                    requireView().showLoading()

                    val timestamp = requireView().getTimestamp()
                    val itemsAndFilter = requireView().fetchItems(timestamp)

                    // A non-empty list always wins; only an empty result checks filter.hasFilters
                    // to choose between the two empty states.
                    if (itemsAndFilter.items.isNotEmpty()) {
                        requireView().showItems(itemsAndFilter.items)
                    } else {
                        if (itemsAndFilter.filter.hasFilters()) {
                            requireView().showNoFilteredResults()
                        } else {
                            requireView().showNoResults()
                        }
                    }
                } catch (e: Throwable) {
                    // Any failure while loading is shown as the no-network state
                    requireView().showNoNetwork()
                }
            }
        } else {
            // When offline, no coroutine is launched and loading is never shown.
            view.showNoNetwork()
        }
    }

    class ItemsAndFilter(val items: List<ListItem>, val filter: ScheduleFilterSelection)
}
