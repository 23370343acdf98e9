package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter

import app.deeplink.Navigator
import rx.subscriptions.CompositeSubscription

/** Holds the navigator the club workouts card opens the workouts library with. */
class WorkoutsLibraryCardPresenter {

    @JvmField
    var navigator: Navigator? = null

    /** Work started by the card; the library fragment ends it when it pauses. */
    @JvmField
    var subscriptions = CompositeSubscription()
}
