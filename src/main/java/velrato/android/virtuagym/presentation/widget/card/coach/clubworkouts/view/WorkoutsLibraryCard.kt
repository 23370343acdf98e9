package velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import app.workouts.library.card.WorkoutsLibraryClickListener
import rx.subscriptions.CompositeSubscription
import velrato.android.virtuagym.presentation.widget.card.coach.clubworkouts.presenter.WorkoutsLibraryCardPresenter
import velrato.android.virtuagym.pro.pft.R

/**
 * Library card of the coach home: a tap opens the club's workouts, which the coach can assign to
 * clients.
 */
class WorkoutsLibraryCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    val presenter = WorkoutsLibraryCardPresenter()

    init {
        inflate(context, R.layout.view_coach_library_card, this)
        if (!isInEditMode) {
            val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
            presenter.navigator = component.provideCoachDetailsPresenter()
        }
        setOnClickListener(WorkoutsLibraryClickListener(this))
        refresh()
    }

    /**
     * Shows the card's texts again; the fragment calls this on every resume, after it ended the
     * presenter's subscriptions on pause, so they are renewed here.
     */
    fun refresh() {
        if (presenter.subscriptions.isUnsubscribed) {
            presenter.subscriptions = CompositeSubscription()
        }
        findViewById<TextView>(R.id.library_card_title).setText(R.string.coach_library_workouts_title)
        findViewById<TextView>(R.id.library_card_text).setText(R.string.coach_library_workouts_text)
    }
}
