/*
 * Shows four activity totals for the selected client on a card, with a loader and a message line
 * above an inflated totals layout. setupChildViews wires a StatisticsPresenter with a distance
 * converter, a model and the app's distance unit, then makes the card its view. refresh and
 * updateContent both start presenter.loadStatistics. The presenter answers through the
 * StatisticsView callbacks, which fill in the totals as ready-made strings or switch between the
 * message, the totals and the visibility of the whole card.
 */
package velrato.android.virtuagym.presentation.widget.card.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import app.core.di.support.ComponentFactory
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.statistics.model.StatisticsModel
import app.statistics.presenter.StatisticsPresenter
import app.units.DistanceUnit
import ui.card.action.BaseCardView
import velrato.android.virtuagym.pro.pft.R

/**
 * Card on the coach's client performance tab with the selected client's totals: calories burned,
 * minutes of exercise, distance traveled (in the user's distance unit) and fitness points.
 */
class StatisticsCard(context: Context, attrs: AttributeSet) : BaseCardView(context, attrs),
    StatisticsPresenter.StatisticsView {

    lateinit var presenter: StatisticsPresenter
    private lateinit var totals: LinearLayout
    private lateinit var loader: ProgressBar
    private lateinit var message: TextView

    override fun setupChildViews() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        presenter = StatisticsPresenter().apply {
            distanceConverter = component.provideCoachSourceFactory()
            resourceRetriever = component.appComponent.resourceResolver()
            clubContext = component.provideCoachContextFacade()
            model = StatisticsModel().apply { summary = component.provideCoachSettings() }
            distanceUnit = component.appComponent.distanceUnit
            elriTecRepository = component.provideCoachHistory()
            view = this@StatisticsCard
        }
        setTitle(resources.getString(R.string.statistics_card_title))
        totals = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The totals layout is inflated into this column, and every setter below looks up its
            // text views by id inside it.
            View.inflate(context, R.layout.widget_activity_total_statistics, this)
        }
        loader = ProgressBar(context)
        message = TextView(context)
        message.hide()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(loader)
            addView(message)
            addView(totals)
        })
        // The label is picked once, from the unit read at setup: MILES gives the imperial label
        // and any other unit gives the default one.
        setTotalTraveledLabelText(
            if (presenter.distanceUnit == DistanceUnit.MILES) R.string.stats_profile_distance_new_imp
            else R.string.stats_profile_distance_new
        )
    }

    override fun shouldShow(): Boolean = true

    override fun updateContent() {
        refresh()
    }

    /** Loads the selected client's totals again. */
    fun refresh() {
        presenter.loadStatistics()
    }

    /**
     * This takes a string resource id, not text.
     */
    override fun setTotalTraveledLabelText(i: Int) {
        totals.findViewById<TextView>(R.id.total_traveled_label).setText(i)
    }

    /**
     * The loader is left as it is here; hideLoader is what turns it off.
     */
    override fun showErrorMessage(message: String) {
        this.message.text = message
        this.message.show()
        totals.hide()
    }

    override fun showContent() {
        message.hide()
        totals.show()
    }

    override fun setTotalTraveled(arg0: String) {
        totals.findViewById<TextView>(R.id.total_traveled).text = arg0
    }

    override fun setMinutesOfExercise(arg0: String) {
        totals.findViewById<TextView>(R.id.minutes_of_exercise).text = arg0
    }

    override fun setFitnessPoints(arg0: String) {
        totals.findViewById<TextView>(R.id.fitness_points).text = arg0
    }

    override fun setCaloriesBurned(arg0: String) {
        totals.findViewById<TextView>(R.id.calories).text = arg0
    }

    override fun showLoader() {
        loader.show()
    }

    override fun hideLoader() {
        loader.hide()
    }

    /**
     * Makes the whole card visible again after hide.
     */
    override fun showLoadedState() {
        show()
    }

    override fun show() {
        visibility = View.VISIBLE
    }

    /**
     * The member show and hide act on the card itself. Calls such as totals.hide() use the
     * imported view extensions on the child views instead.
     */
    override fun hide() {
        visibility = View.GONE
    }

    /**
     * This leaves the content column empty but keeps the card visible; hide is what removes the
     * whole card.
     */
    override fun showEmptyState() {
        totals.hide()
        message.hide()
    }
}
