/*
 * Presents the explore screen's challenge card: loadData fetches challenges through the interactor
 * in the holder's scope and then shows an error message, an empty-state message or the list. A
 * timestamp of the last successful load gates repeat calls, and currentUser reads and writes that
 * same timestamp.
 */
package app.explore.challenge.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.challenge.overview.ChallengeOverviewEvents
import app.core.list.ListItem
import app.explore.challenge.interactor.ChallengeExploreInteractor
import app.units.SyncTimestamp
import app.workouts.preview.mapping.WorkoutPreviewDependencies
import challenge.grid.ChallengeItem
import velrato.android.virtuagym.pro.pft.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class ChallengeExploreCardPresenter : LifecycleScopeHolder() {

    @Inject
    lateinit var view: ChallengeExploreCardView

    @Inject
    lateinit var interactor: ChallengeExploreInteractor

    @Inject
    lateinit var imageLoader: WorkoutPreviewDependencies

    @Inject
    lateinit var cardRouter: ChallengeOverviewEvents

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var navigator: app.deeplink.Navigator

    private val subscriptions = rx.subscriptions.CompositeSubscription()
    private var lastLoadSubscription: SyncTimestamp? = null
    private var challenges: List<ChallengeItem> = emptyList()
    var isAttached = false
    /**
     * Aliases lastLoadSubscription; setting it to null makes the next loadData fetch again.
     */
    var currentUser: SyncTimestamp?
        get() = lastLoadSubscription
        set(value) { lastLoadSubscription = value }

    fun loadData() {
        // Skip reloading while the last successful load is still recent enough
        if (lastLoadSubscription != null && !lastLoadSubscription!!.isBefore(SyncTimestamp.SyncTimestampFactory.now().reloadThreshold())) {
            return
        }

        // Only success records the time, so after a failure the next call fetches again, and the
        // previously loaded challenges stay in the field.
        scope.launch {
            try {
                challenges = interactor.getChallenges()
                lastLoadSubscription = SyncTimestamp.SyncTimestampFactory.now()
            } catch (e: Throwable) {
                // Every Throwable thrown by the fetch ends here with the no-connection message.
                view.hideProgress()
                view.showMessage(R.string.error_no_network_connection)
                return@launch
            }

            // An empty result still counts as a successful load, so its timestamp is kept and the
            // empty-state text is shown.
            if (challenges.isEmpty()) {
                view.hideProgress()
                view.showMessage(R.string.explore_challenges_empty_state_text)
            } else {
                view.hideProgress()
                view.showContent()
                view.showChallenges(challenges)
            }
        }
    }

    interface ChallengeExploreCardView {

        fun showProgress()

        fun hideProgress()

        fun showContent()

        fun showMessage(stringId: Int)

        fun showChallenges(challenges: List<ListItem>)
    }

    companion object
}
