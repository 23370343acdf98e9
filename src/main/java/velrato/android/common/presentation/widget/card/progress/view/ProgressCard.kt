package velrato.android.common.presentation.widget.card.progress.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.products.credits.dialog.SyveVioEntryChooser
import app.progress.card.presenter.ProgressCardPresenter
import app.progress.card.presenter.SyveVioSelectedAction
import app.progress.detail.ProgressDetailActivity
import app.res.R
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity

/**
 * Card with one body metric (the first of the user's selected metrics unless [setType] names
 * another): its name, the latest value, the change over the selected timeframe and a line graph,
 * all filled by the first commit's [ProgressCardPresenter]. A tap opens the metric's detail
 * screen, or the progress overview when [setTargetDestination] says so.
 *
 * The presenter loads in the hosting activity's lifecycle scope, so the card must sit in a
 * FragmentActivity; [refresh] loads again.
 */
class ProgressCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs), ProgressCardPresenter.View {

    /** Where a tap on the card leads (the presenter's card type). */
    enum class Destination {
        PROGRESS_DETAIL,
        PROGRESS_OVERVIEW
    }

    @JvmField
    val presenter = ProgressCardPresenter()

    private val titleView = TextView(context)
    private val valueView = TextView(context)
    private val deltaRow = LinearLayout(context)
    private val deltaDirectionView = TextView(context)
    private val deltaView = TextView(context)
    private val graph = ProgressTrackerLineGraph(context, null)
    private val timeframeView = TextView(context)
    /** Logs a value of the card's metric: manually or with the scale (SyveVioEntryChooser), then the entry dialog. */
    private val logButton = ImageButton(context)
    private val entryChooser = SyveVioEntryChooser()
    /** Shown for a card that leads to the progress overview: a tap opens it, as a tap on the card does. */
    private val overviewLink = TextView(context)

    private var type: String? = null
    private var loaded = false

    init {
        orientation = VERTICAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        deltaRow.orientation = HORIZONTAL
        deltaRow.addView(deltaDirectionView)
        deltaRow.addView(deltaView)
        addView(deltaRow, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(graph, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(160)))
        addView(timeframeView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        logButton.setImageResource(android.R.drawable.ic_input_add)
        logButton.contentDescription = context.getString(R.string.log_manually)
        addView(logButton, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        overviewLink.id = R.id.progress_card_overview_link
        overviewLink.setText(R.string.show_all)
        overviewLink.visibility = View.GONE
        overviewLink.setOnClickListener { openDestination() }
        addView(overviewLink, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        logButton.setOnClickListener { presenter.metricDefinition?.let { entryChooser.loadDefinition(it, SyveVioSelectedAction(presenter)) } }
        setOnClickListener { openDestination() }
        if (!isInEditMode) {
            (context as? FragmentActivity)?.let { activity ->
                val component = ComponentFactory.createActivityComponent<AccessComponentImpl>(activity)
                component.injectProgressCardPresenter(presenter)
                entryChooser.zallaFenOnyx = component.createWindowComponent().provideCoachAppInfo()
                entryChooser.trackingController = component.createNavigator()
                entryChooser.resourceRetriever = component.createResourceRetriever()
                entryChooser.activity = activity
            }
            presenter.view = this
        }
    }

    fun setType(type: String) {
        this.type = type
        presenter.selectType = type
        presenter.useFirstSelectedType = false
    }

    fun setTargetDestination(destination: Destination) {
        presenter.cardType = destination
    }

    /** Loads the metric again. */
    fun refresh() {
        if (presenter.lifecycle == null) return
        loaded = true
        presenter.reloadData()
    }

    /** The card is always shown (an unknown metric shows as weight); it loads again. */
    fun refreshVisibility() {
        refresh()
    }

    /**
     * Nothing to stop: the presenter's loads end with the activity's lifecycle. The card loads
     * again when it is next attached.
     */
    fun pause() {
        loaded = false
    }

    fun unsubscribe() {
        pause()
    }

    /** Loads once attached, after the host has set the card's type (posted). */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post {
            if (!loaded) {
                refresh()
            }
        }
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }

    override fun setCardTitle(text: String) {
        titleView.text = text
    }

    override fun setDeltaText(value: String) {
        deltaView.text = value
        deltaView.visibility = View.VISIBLE
    }

    override fun setValueText(value: String) {
        valueView.text = value
    }

    override fun showTimeframe(timeframe: Timeframe) {
        timeframeView.text = timeframe.sinceTimeAgo
    }

    override fun showPlaceholder() {
        graph.visibility = View.VISIBLE
    }

    override fun showPositiveDelta() {
        deltaDirectionView.text = "\u25B2 "
        deltaDirectionView.visibility = View.VISIBLE
    }

    override fun showNegativeDelta() {
        deltaDirectionView.text = "\u25BC "
        deltaDirectionView.visibility = View.VISIBLE
    }

    override fun hideDelta() {
        deltaDirectionView.visibility = View.GONE
    }

    override fun hideDeltaValue() {
        deltaView.visibility = View.GONE
    }

    override fun showProgressValue(value: TimeframeEntries, timeframe: Timeframe) {
        graph.setData(value, timeframe)
    }

    override fun hideProgress() {
        graph.visibility = View.GONE
    }

    override fun setAccentColor(accent: Int) {
        graph.setLineColor(accent)
    }

    override fun showEmptyMessage() {
        timeframeView.setText(R.string.progress_detail_empty)
    }

    /** A metric with no values: no graph to draw. */
    override fun showEmptyState() {
        graph.visibility = View.GONE
    }

    override fun showTrendIndicator() {
        deltaRow.visibility = View.VISIBLE
    }

    override fun hideTrendIndicator() {
        deltaRow.visibility = View.GONE
    }

    override fun showOverviewLink() {
        overviewLink.visibility = View.VISIBLE
    }

    private fun openDestination() {
        val intent = when (presenter.cardType) {
            Destination.PROGRESS_OVERVIEW -> Intent(context, ProgressOverviewActivity::class.java)
                .putExtra("extra_show_body_composition_on_start", false)
            Destination.PROGRESS_DETAIL -> Intent(context, ProgressDetailActivity::class.java)
                .putExtra("extra_metric_type", presenter.metricDefinition?.type ?: type)
        }
        context.startActivity(intent)
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
