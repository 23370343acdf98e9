/*
 * Loads the explore card items at most once per day and pushes them to the view. loadData launches
 * on the holder's scope and runs the query on the IO dispatcher. Back on the scope it stores the
 * items, records the load time in currentUser and calls showItems. The view and the interactor
 * must be set before loading.
 */
package app.activities.presenter

import activity.diary.day.list.ActivityListItem
import app.activities.mapping.ActivitiesExploreItemInteractor
import app.activities.mapping.getActivities
import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.deeplink.Navigator as ActivityNavigator
import app.units.Timestamp
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class ActivitiesExploreCardPresenter : LifecycleScopeHolder() {

    lateinit var dataSource: ActivityNavigator
    lateinit var preferences: AnalyticsTracker
    lateinit var activitiesExploreItemInteractor: ActivitiesExploreItemInteractor

    private lateinit var activityItems: List<ActivityListItem>
    var currentUser: Timestamp? = null
    var isAttached = false

    interface ItemsView {
        fun showItems(items: List<ActivityListItem>)
    }

    lateinit var view: ItemsView

    fun load() = loadData()

    fun loadData() {
        var user = currentUser
        // Reloads when nothing has loaded yet or the last load came before the start of today. A
        // load made this morning is skipped until tomorrow.
        if (user == null || user.isBefore(Timestamp.now().startOfDay)) {

            getScope().launch {
                val activities = withContext(Dispatchers.IO) {
                    getActivities(activitiesExploreItemInteractor)
                }

                activityItems = activities
                currentUser = Timestamp.now()
                view.showItems(activityItems)
            }
        }
    }
}
