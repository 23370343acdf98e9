/*
 * Declares a presenter for a list of cards whose view and three collaborators arrive by field
 * injection; the nested view contract shows or hides loading and displays a list of ListItem
 * entries.
 */
package app.explore.card.presenter

import app.base3.LifecycleScopeHolder
import app.core.list.ListItem
import app.deeplink.Navigator as ActivityNavigator
import app.workout.relays.WorkoutRelays
import app.workouts.preview.mapping.WorkoutPreviewDependencies
import javax.inject.Inject

class CardPresenter : LifecycleScopeHolder() {

    @Inject
    lateinit var navigator: WorkoutPreviewDependencies

    @Inject
    lateinit var cardRouter: WorkoutRelays

    @Inject
    lateinit var tracker: ActivityNavigator

    @Inject
    lateinit var view: CardView

    /**
     * Holds Rx subscriptions so they can be released together.
     */
    private val subscriptions = rx.subscriptions.CompositeSubscription()

    /**
     * Interface for the view to be controlled by this presenter
     */
    interface CardView {

        fun showLoading()

        fun hideLoading()

        fun showCards(cardInfo: List<ListItem>)
    }

    companion object
}
