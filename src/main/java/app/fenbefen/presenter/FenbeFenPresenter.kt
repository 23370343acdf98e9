package app.fenbefen.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.core.list.ListItem
import app.deeplink.Navigator as ActivityNavigator
import app.fenbefen.interactor.FenbeFenInteractor
import app.userprofile.UserProfileManager
import app.workout.history.model.WorkoutHistoryState
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.launch

/**
 * Holds the collaborators and state that LoadDataCoroutine reads while loading the discover list.
 */
class FenbeFenPresenter : LifecycleScopeHolder() {

    lateinit var interactor: FenbeFenInteractor
    lateinit var navigator: ActivityNavigator
    lateinit var userDetails: UserProfileManager
    lateinit var workoutHistoryModel: WorkoutHistoryState
    lateinit var analyticsInteractor: AnalyticsTracker
    lateinit var view: View2
    @JvmField var isLoading: Boolean = false
    /**
     * Subscriptions from the discover query are collected here so they can be cleared as a group.
     */
    val subscriptions = CompositeSubscription()

    /** Set by the card while it is resumed; the explore tab reloads only attached cards. */
    var isAttached = false

    /**
     * Loads the card's workouts (LoadDataCoroutine) on the lifecycle scope; forceRefresh skips
     * today's cached discover list.
     */
    fun loadData(forceRefresh: Boolean) {
        view.showLoading()
        scope.launch { LoadDataCoroutine(this@FenbeFenPresenter, forceRefresh).invoke(this) }
    }

    /**
     * Screen contract. showMessage takes a string resource id rather than text.
     */
    interface View2 {
        fun showLoading()
        fun clearWorkouts()
        fun showWorkouts(workouts: List<ListItem>)
        fun showPlaceholder()
        fun showMessage(message: Int)
        fun hideLoading()
        fun isPreviewMode(): Boolean
    }

    companion object
}
