package velrato.android.virtuagym.presentation.widget.fenbefen.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsEvent2
import app.analytics.AnalyticsParameter
import app.analytics.EventParameters
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.di.component.WelriNexHeaderComponent
import app.fenbefen.presenter.FenbeFenPresenter
import app.units.Timestamp
import app.workout.history.model.WorkoutHistoryItem
import app.workout.list.item.WorkoutPreviewListItem

/**
 * The workouts card: on the explore tab (explore mode: the club's plans to discover), on my plan
 * and on a coach's client plan (the user's current plan instances). Hosts drive it with
 * resume()/pause() (onResume()/onPause()) and refresh(); WelriNexHeaderComponent wires its presenter.
 */
class WorkoutsCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), FenbeFenPresenter.View2 {

    val cardPresenter = FenbeFenPresenter()

    private var inExploreMode = false
    private val progress = ProgressBar(context)
    private val message = TextView(context)
    private val rows = LinearLayout(context)

    init {
        orientation = VERTICAL
        rows.orientation = VERTICAL
        addView(progress)
        addView(message)
        addView(rows)
        message.visibility = View.GONE
        (context as? LifecycleOwner)?.let { cardPresenter.lifecycle = it.lifecycle }
        cardPresenter.view = this
        if (!isInEditMode) {
            (ComponentFactory.createViewComponent(this) as WelriNexHeaderComponent).inject(this)
        }
    }

    /** Explore mode shows the club's plans to discover instead of the user's current plans. */
    fun setInExploreMode(inExploreMode: Boolean) {
        this.inExploreMode = inExploreMode
    }

    fun loadData() = cardPresenter.loadData(false)

    fun refresh() = cardPresenter.loadData(true)

    fun resume() {
        cardPresenter.isAttached = true
        cardPresenter.loadData(false)
    }

    fun pause() {
        cardPresenter.isAttached = false
        cardPresenter.subscriptions.clear()
    }

    fun onResume() = resume()

    fun onPause() = pause()

    override fun isPreviewMode(): Boolean = inExploreMode

    override fun showLoading() {
        progress.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progress.visibility = View.GONE
    }

    override fun clearWorkouts() {
        rows.removeAllViews()
    }

    override fun showPlaceholder() {
        message.visibility = View.GONE
        hideLoading()
    }

    override fun showMessage(message: Int) {
        hideLoading()
        clearWorkouts()
        this.message.setText(message)
        this.message.visibility = View.VISIBLE
    }

    /** One row a workout: a plan to discover (opens its detail) or a current plan instance. */
    override fun showWorkouts(workouts: List<ListItem>) {
        clearWorkouts()
        message.visibility = View.GONE
        for (item in workouts) {
            val row = TextView(context)
            when (item) {
                is WorkoutPreviewListItem -> {
                    row.text = item.name
                    // A pro plan (selected) opens only for pro users, as in WorkoutCardClickListener.
                    row.setOnClickListener {
                        // Explore taps are tracked while the card is flagged (isLoading), as in
                        // WorkoutCardClickListener.
                        if (cardPresenter.isLoading) {
                            cardPresenter.analyticsInteractor.trackActionWithParameters(
                                AnalyticsEvent2.ACTION_EXPLORE_ITEM_CLICK,
                                EventParameters().put(AnalyticsParameter.CONTENT_TYPE, "workout")
                            )
                        }
                        if (cardPresenter.userDetails.isProUser() || !item.selected) {
                            cardPresenter.navigator.openWorkoutDetail(item.id, Timestamp.now())
                        }
                    }
                }
                is WorkoutHistoryItem -> row.text = item.planName
            }
            rows.addView(row)
        }
    }
}
