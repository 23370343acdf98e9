/*
 * Holds a navigation card's view, navigator and other collaborators, and handles failed loads.
 * LoadErrorHandler hides loading, then shows a server error for 5xx status codes; for any other
 * status it calls dismiss, which hides loading again and opens coach signup.
 */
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
    @JvmField val subscriptions = rx.subscriptions.CompositeSubscription()
    lateinit var networkDetector: NetworkDetector
    private lateinit var cardMapper: CoachMembershipInteractor
    lateinit var coachDetailInteractor: WelriNexLoader
    lateinit var navigator: ActivityNavigator
    lateinit var userDetails: UserProfileManager
    private lateinit var userSettings: ClubFeatureFlags
    lateinit var view: View

    interface View {
        fun showLoading()
        fun hideLoading()
        fun showCards(cardItems: List<NavigationCardItem>)
        fun showServerError()
        fun showEmptyState()
    }

    /**
     * The view and navigator properties are lateinit, so both must be assigned before this runs or
     * it throws UninitializedPropertyAccessException.
     */
    fun dismiss() {
        view.hideLoading()
        navigator.openCoachSignupFocus(null)
    }

    companion object
}
