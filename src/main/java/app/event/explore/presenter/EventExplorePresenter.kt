package app.event.explore.presenter

import app.analytics.AnalyticsTracker
import app.units.Timestamp
import app.base3.LifecycleScopeHolder
import app.schedule.ScheduleEvent
import app.deeplink.Navigator as ActivityNavigator
import explore.event.model.EventExploreItemInteractor
import explore.event.model.GetEventsLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventExplorePresenter: LifecycleScopeHolder() {

    interface EventExploreView {
        fun showEmptyState()
        fun showContent()
        fun showEvents(events: List<ScheduleEvent>)
    }

    lateinit var interactor: EventExploreItemInteractor
    lateinit var view: EventExploreView

    lateinit var navigator: ActivityNavigator
    lateinit var analyticsTracker: AnalyticsTracker

    var lastLoadDate: Timestamp? = null
    var isAttached = false
    private var events: List<ScheduleEvent> = emptyList()

    fun loadData(forceRefresh: Boolean) {
        // when we already loaded the data and are not forcing a refresh, determine whether the data is stale
        // this determines whether we can use the available objects or if we need to refresh them
        val isStale = (lastLoadDate?.isBefore(Timestamp.now().startOfDay) ?: false) || forceRefresh

        scope.launch {
            // Any failure is swallowed and the previous events list stays, so the view falls
            // through to show the old list, or the empty state if nothing was ever loaded.
            try {
                events = withContext(
                    Dispatchers.IO,
                    { GetEventsLambda(
                        interactor = interactor,
                        forceRefresh = isStale,
                        limit = 10
                    )() }
                )

                // Only a first load or a stale refresh moves the load date forward, so a cached
                // load never postpones the next day's refresh.
                if (lastLoadDate == null || isStale) {
                    lastLoadDate = Timestamp.now()
                }
            } catch (t: Throwable) {
                // on failure the previously loaded events are shown
            }

            // Runs after both success and failure, so the view is always updated exactly once per
            // call.
            if (events.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showContent()
                view.showEvents(events)
            }
        }
    }

    companion object
}
