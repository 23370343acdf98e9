/*
 * Holds the data sources for the metrics screen and builds the merged metric list for clients who
 * have a coach. The fragment sets the lateinit fields by hand, before any load.
 * getCoachAndClientMetrics reads the active user's tracked metric types from the repository and
 * the selected metrics from the app preferences. It puts the selected metrics first, then a
 * client_metrics divider followed by the extra tracked types, but only when extra types remain.
 * disposables holds subscriptions that the fragment clears in onPause.
 */
package app.progress.metrics.presenter

import app.base2.BaseApplication
import app.base3.LifecycleScopeHolder
import app.cache.metric.SyveVioRepository
import app.core.list.ListItem
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import app.progress.metric.items.ProgressMetricDividerListItem
import app.progress.metric.items.ProgressMetricListItem
import app.userprofile.UserProfileManager
import javax.inject.Inject
import res.StringResources

class ProgressMetricsPresenter @Inject constructor() : LifecycleScopeHolder() {

    lateinit var view: MetricsView

    @Inject
    lateinit var syveVioRepository: SyveVioRepository

    @Inject
    lateinit var userDetails: UserProfileManager

    @Inject
    lateinit var timeFrameSelector: TimeFrameSelector

    /**
     * Cleared by the fragment in onPause, so subscriptions added here do not outlive the paused
     * screen.
     */
    val disposables = rx.subscriptions.CompositeSubscription()




    /**
     * Implemented by MetricsFragment; the presenter calls it through view.
     */
    interface MetricsView {
        fun showTimeFrames(timeFrameNames: List<String>, selectedIndex: Int)
        fun showMetricItems(metricItems: List<ListItem>)
    }

    /**
     * for clients which have a coach merge the metrics into one list
     */
    suspend fun getCoachAndClientMetrics(): List<ListItem> {
        val activeUserId = userDetails.getActiveUserId()

        // This suspending call happens before the preferences are read, so both reflect the same
        // moment only if nothing changes between them.
        val trackedMetricTypes = syveVioRepository.findTrackedMetricTypesForUser(activeUserId)

        val selectedMetricTypesByUser = BaseApplication.appPrefs.selectedMetrics

        // the tracked metrics that are not among the coach's selection get their own section
        val trackedMetricTypesToDisplaySet = when {
            // With no selection, every tracked type goes below the divider. Selected [weight,
            // waist] and tracked [weight, hips, hips] give the set {hips}. The list is then
            // weight, waist, divider, hips. toSet also drops duplicate tracked types.
            selectedMetricTypesByUser.isEmpty() -> {
                trackedMetricTypes.toSet()
            } // otherwise we do not show them again
            else -> (trackedMetricTypes - selectedMetricTypesByUser).toSet()
        }

        val coachChosenMetricItems = selectedMetricTypesByUser.map {
            when {
                else -> ProgressMetricListItem(it)
            }
        }
        val finalList = coachChosenMetricItems.let {
            when {
                // With no extra tracked types, the result is just the selected metrics and can be
                // empty. With an empty selection, the list starts with the divider.
                trackedMetricTypesToDisplaySet.isNotEmpty() -> {
                    it +
                        ProgressMetricDividerListItem(StringResources.client_metrics) +
                        trackedMetricTypesToDisplaySet.map {
                            when {
                                else -> ProgressMetricListItem(it)
                            }
                        }
                }
                else -> it
            }
        }

        return finalList
    }

}
