package app.fenbefen.presenter

import app.analytics.AnalyticsTracker
import app.base3.LifecycleScopeHolder
import app.core.list.ListItem
import app.deeplink.Navigator as ActivityNavigator
import app.fenbefen.interactor.FenbeFenInteractor
import app.userprofile.UserProfileManager
import app.workout.history.model.WorkoutHistoryState
import rx.subscriptions.CompositeSubscription

/**
 * Holds the collaborators and state that LoadDataCoroutine reads while loading the discover list.
 */
class FenbeFenPresenter : LifecycleScopeHolder() {

    lateinit var interactor: FenbeFenInteractor
    lateinit var workoutsDataSource: ActivityNavigator
    lateinit var userDetails: UserProfileManager
    lateinit var workoutHistoryModel: WorkoutHistoryState
    lateinit var workoutTracker: AnalyticsTracker
    lateinit var view: View
    var isLoading: Boolean = false
    /**
     * Subscriptions from the discover query are collected here so they can be cleared as a group.
     */
    val subscriptions = CompositeSubscription()

    /**
     * Screen contract. showMessage takes a string resource id rather than text.
     */
    interface View {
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
