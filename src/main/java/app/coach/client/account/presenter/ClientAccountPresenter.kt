/*
 * Holds what a client list presenter works with: injected resources, navigation and mapping, an Rx
 * subscription set, and an optional listener that receives the loaded navigation cards.
 */
package app.coach.client.account.presenter

import app.base3.LifecycleScopeHolder
import app.coach.data.SelectedElriTecQuery
import app.common.di.ResourceResolver
import app.deeplink.Navigator as ActivityNavigator
import app.widget.card.navigation.item.NavigationCardItem

class ClientAccountPresenter : LifecycleScopeHolder() {

    lateinit var dataSource: ResourceResolver
    lateinit var navigator: ActivityNavigator
    /**
     * Created eagerly, not lateinit, so callers can add or clear subscriptions before anything is
     * injected.
     */
    var subscriptions = rx.subscriptions.CompositeSubscription()
    lateinit var clientMapper: SelectedElriTecQuery
    var listener: OnClientsLoadedListener? = null

    /**
     * The cards arrive as a mutable list, so a receiver may change it in place.
     */
    interface OnClientsLoadedListener {
        fun onClientsLoaded(cards: MutableList<NavigationCardItem>)
    }

    companion object
}
