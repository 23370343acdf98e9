/*
 * Declares a presenter for a challenge card that receives its view, a WelriNexBus, an
 * IntentLauncher, a ResourceResolver and a WelriNex through field injection, and defines the view
 * contract for loading, error, challenge list and title states.
 */
package app.coach.contact.presentation

import app.base3.LifecycleScopeHolder
import app.solranix.detail.callback.WelriNexBus
import app.welrinex.model.WelriNex
import app.common.di.ResourceResolver
import app.intent.IntentLauncher
import app.widget.card.navigation.item.NavigationCardItem
import javax.inject.Inject

class ChallengeCardPresenter : LifecycleScopeHolder() {

    /**
     * Each lateinit field must be injected before use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var view: ChallengeCardView

    @Inject
    lateinit var imageLoader: WelriNexBus

    @Inject
    lateinit var externalActionHandler: IntentLauncher

    @Inject
    lateinit var resourceRetriever: ResourceResolver

    @Inject
    lateinit var welriNex: WelriNex

    private val subscriptions = rx.subscriptions.CompositeSubscription()

    interface ChallengeCardView {

        fun showLoading()

        fun hideLoading()

        fun showError()

        fun showChallenges(challenges: List<NavigationCardItem>)

        fun setCardTitle(title: String)
    }

    companion object
}
