/*
 * Loads video items through the interactor in the holder's scope and hands them to the view, at
 * most once per calendar day. permissions holds the time of the last finished load. loadData
 * compares it with the start of today to decide whether to launch a new load. view must be
 * assigned before a launched load completes.
 */
package explore.vod.presenter

import app.analytics.AnalyticsTracker
import explore.vod.model.VideoOnDemandExploreInteractor
import app.deeplink.Navigator as ActivityNavigator
import app.units.Timestamp
import app.base3.LifecycleScopeHolder
import app.vod.options.VodItem
import javax.inject.Inject
import kotlinx.coroutines.launch

class VideoOnDemandExplorePresenter: LifecycleScopeHolder() {

    companion object

    @Inject
    lateinit var interactor: VideoOnDemandExploreInteractor

    @Inject
    lateinit var settings: ActivityNavigator

    @Inject
    lateinit var router: AnalyticsTracker

    /**
     * Last list shown to the view; it stays empty until the first load completes.
     */
    var videoItems = listOf<VodItem>()

    var permissions: Timestamp? = null
    var isAttached = false

    lateinit var view: View2

    interface View2 {

        fun showVideoItems(videoItems: List<VodItem>)
    }

    fun loadData() {

        permissions.let {
            val lastInteraction = permissions

            // A load that finished yesterday at 23:00 is before today's start, so loading runs
            // again. A load that finished today at 08:00 skips it.
            if (lastInteraction == null || lastInteraction.isBefore(Timestamp.now().startOfDay)) {

                scope.launch {
                    videoItems = interactor.getVideoItems()
                    // The time is stored only after getVideoItems returns, so two calls made
                    // before that both launch a load.
                    permissions = Timestamp.now()
                    view.showVideoItems(videoItems)
                }
            }
        }
    }
}
