package app.account.navigation.presenter

import app.base3.LifecycleScopeHolder
import app.club.mapper.ClubFeatureFlags
import coach.membership.interactor.CoachMembershipInteractor
import app.solranix.detail.load.WelriNexLoader
import app.network.NetworkDetector
import app.deeplink.Navigator as ActivityNavigator
import app.userprofile.UserProfileManager
import app.widget.card.navigation.item.NavigationCardItem

class NavigationCardPresenter : LifecycleScopeHolder() {
    private val subscriptions = rx.subscriptions.CompositeSubscription()
    private lateinit var cardTracker: NetworkDetector
    private lateinit var cardMapper: CoachMembershipInteractor
    private lateinit var cardInteractor: WelriNexLoader
    private lateinit var navigator: ActivityNavigator
    private lateinit var userRepository: UserProfileManager
    private lateinit var userSettings: ClubFeatureFlags
    /**
     * Must be assigned before dismiss or an error callback runs, or it throws.
     */
    lateinit var view: View

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showCards(cardItems: List<NavigationCardItem>)
        fun showServerError()
        fun showEmptyState()
    }

    /**
     * Hides loading first, then opens the JSON detail with no payload.
     */
    fun dismiss() {
        view.hideLoading()
        navigator.openJsonDetailForResult(null)
    }

    companion object
}
