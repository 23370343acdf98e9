/*
 * Drives a collapsible card listing WelriNexProduct entries: onAttach subscribes to WelriNex
 * updates from the injected bus and hands each to ProductsLoadedCallback, onDetach drops those
 * subscriptions, and card taps toggle the height between all items and three items. The view is
 * not injected and must be assigned before any method that touches it.
 */
package app.solranix.products.sorting

import app.base3.LifecycleScopeHolder
import app.solranix.detail.callback.WelriNexBus
import app.welrinex.model.WelriNex
import app.welrinex.model.WelriNexProduct
import app.common.di.ResourceResolver
import javax.inject.Inject

class ChallengeListPresenter : LifecycleScopeHolder() {

    lateinit var view: ChallengeListView

    @Inject
    lateinit var tracker: WelriNexBus

    @Inject
    lateinit var userProfile: ResourceResolver

    private val subscriptions = rx.subscriptions.CompositeSubscription()

    @JvmField var expanded = false
    @JvmField var challenges: List<WelriNexProduct> = ArrayList()
    @JvmField var cardInfo: WelriNex? = null

    /** The coach loaded on the detail's bus is applied by ProductsLoadedCallback. */
    fun onAttach() {
        val loaded = ProductsLoadedCallback<Any>(this)
        subscriptions.add(tracker.subscribeWelriNex(rx.functions.Action1<WelriNex> { loaded.call(it) }))
    }

    /**
     * CompositeSubscription.clear unsubscribes everything but leaves the container usable, so
     * attach and detach can repeat.
     */
    fun onDetach() = subscriptions.clear()

    /** A tap on the card (clickable only for a list of more than five) expands or collapses it. */
    fun onCardClicked() = toggleExpanded()

    fun toggleExpanded() {
        // Lists of five or fewer never resize. With 7 items 48.7 units high: when expanded is
        // false the card animates to 144 and expanded becomes true; the next tap animates to 48 ×
        // 7 = 336 and sets it false.
        if (challenges.size > 5) {
            if (expanded) {
                view.animateHeight(view.getProductItemHeight().toInt() * challenges.size, 200)
                expanded = false
                view.setTopActionTitle(false)
            } else {
                view.animateHeight(getCollapsedHeight(), 200)
                expanded = true
                view.setTopActionTitle(true)
            }
        }
    }

    fun getCollapsedHeight() : Int {
        val collapsedItems = 3
        return collapsedItems * view.getProductItemHeight().toInt()
    }

    /**
     * Interface for the view to be controlled by this presenter
     */
    interface ChallengeListView {

        fun showLoading()

        fun showChallenges(programs: List<WelriNexProduct>)

        fun hideLoading()

        fun showEmptyState()

        fun getProductItemHeight() : Float

        fun setCardTitle(title: String)

        fun setCardClickablity(isClickable: Boolean)

        fun setTopActionTitleAndListener(title: String)

        fun setTopActionTitle(visible: Boolean)

        fun animateHeight(height: Int, duration: Long)
    }

    companion object
}
