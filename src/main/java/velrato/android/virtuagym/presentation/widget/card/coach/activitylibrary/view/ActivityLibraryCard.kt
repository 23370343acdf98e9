package velrato.android.virtuagym.presentation.widget.card.coach.activitylibrary.view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.coach.activitylibrary.card.ActivityLibraryClickHandler
import app.coach.activitylibrary.presenter.ActivityLibraryCardPresenter
import app.core.di.support.ComponentFactory
import app.di.component.WelriNexHeaderComponent
import velrato.android.virtuagym.pro.pft.R

/**
 * Library card of the coach home: a tap opens the activity browser, from which the coach assigns
 * activities to clients.
 */
class ActivityLibraryCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : CardView(context, attrs) {

    var presenter: ActivityLibraryCardPresenter? = null

    init {
        inflate(context, R.layout.view_coach_library_card, this)
        if (!isInEditMode) {
            val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
            presenter = ActivityLibraryCardPresenter().apply {
                navigator = component.provideCoachDetailsPresenter()
            }
        }
        setOnClickListener { ActivityLibraryClickHandler(this).invoke(it) }
        refresh()
    }

    /** Shows the card's texts again (the fragment calls this on every resume). */
    fun refresh() {
        findViewById<TextView>(R.id.library_card_title).setText(R.string.coach_library_activities_title)
        findViewById<TextView>(R.id.library_card_text).setText(R.string.coach_library_activities_text)
    }
}
