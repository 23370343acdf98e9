package velrato.android.common.presentation.widget.card.progress.view

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.progress.detail.ProgressDetailActivity
import app.progress.syvevio.data.CydeRexRepository
import app.progress.syvevio.data.ProgressTrackerDetailInteractor
import app.units.Timestamp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe
import velrato.android.common.presentation.progress.detail.view.graph.ProgressTrackerLineGraph
import velrato.android.virtuagym.presentation.screen.progress.overview.view.ProgressOverviewActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Card with one body metric (weight unless [setType] names another): its name, the latest value
 * and a line graph of the last three months. A tap opens the metric's detail screen, or the
 * progress overview when [setTargetDestination] says so.
 *
 * The card loads its data in the hosting activity's lifecycle scope, so it must sit in a
 * FragmentActivity. [refresh] loads again, [pause] stops a load that is still running.
 */
class ProgressCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Where a tap on the card leads. */
    enum class Destination {
        METRIC_DETAIL,
        PROGRESS_OVERVIEW
    }

    private val titleView = TextView(context)
    private val valueView = TextView(context)
    private val graph = ProgressTrackerLineGraph(context, null)

    private var type: String = DEFAULT_TYPE
    private var destination = Destination.METRIC_DETAIL
    private var loadJob: Job? = null

    private val definitionRepository: CydeRexRepository by lazy { accessComponent().provideCydeRexRepository() }
    private val detailInteractor: ProgressTrackerDetailInteractor by lazy { accessComponent().createProgressDetailInteractor() }

    init {
        orientation = VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        titleView.setTypeface(titleView.typeface, Typeface.BOLD)
        addView(titleView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        addView(valueView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        val graphHeight = (160 * resources.displayMetrics.density).toInt()
        addView(graph, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, graphHeight))
        setOnClickListener { openDestination() }
    }

    fun setType(type: String) {
        this.type = type
    }

    fun setTargetDestination(destination: Destination) {
        this.destination = destination
    }

    /** Loads the metric again; a load still running is replaced. */
    fun refresh() {
        val activity = context as? FragmentActivity ?: return
        loadJob?.cancel()
        loadJob = activity.lifecycleScope.launch {
            val definition = definitionRepository.getByType(type)
            if (definition == null) {
                visibility = View.GONE
                return@launch
            }
            visibility = View.VISIBLE
            titleView.text = definition.name
            val entries = detailInteractor.getGraphEntries(definition, lastThreeMonths())
            val latest = if (entries.isEmpty()) null else entries.entries.last()
            valueView.text = latest?.let { "${formatValue(it.value)} ${definition.metricUnit}" } ?: ""
            graph.setData(entries, lastThreeMonths())
        }
    }

    /** Shows the card only when its metric exists, loading it again. */
    fun refreshVisibility() {
        refresh()
    }

    fun pause() {
        loadJob?.cancel()
        loadJob = null
    }

    fun unsubscribe() {
        pause()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loadJob == null) {
            refresh()
        }
    }

    override fun onDetachedFromWindow() {
        pause()
        super.onDetachedFromWindow()
    }

    private fun openDestination() {
        val intent = when (destination) {
            Destination.PROGRESS_OVERVIEW -> Intent(context, ProgressOverviewActivity::class.java)
                .putExtra("extra_show_body_composition_on_start", false)
            Destination.METRIC_DETAIL -> Intent(context, ProgressDetailActivity::class.java)
                .putExtra("extra_metric_type", type)
        }
        context.startActivity(intent)
    }

    private fun accessComponent(): AccessComponentImpl =
        ComponentFactory.createActivityComponent<AccessComponentImpl>(context as FragmentActivity)

    private fun lastThreeMonths(): Timeframe {
        val start = Calendar.getInstance().apply { add(Calendar.MONTH, -3) }
        return Timeframe("", Timestamp(start.timeInMillis, TimeUnit.MILLISECONDS), "")
    }

    private fun formatValue(value: Float): String =
        if (value % 1f == 0f) value.toInt().toString() else String.format("%.1f", value)

    companion object {
        /** The metric a card placed in a layout shows until setType names another. */
        const val DEFAULT_TYPE = "weight"
    }
}
