/*
 * Inflates a layout holding the pie chart, water circle, callout, info text and metric list.
 * Outside the layout editor it then hand-builds a BodyCompositionPresenter with its interactor,
 * mappers, repositories and time-frame selector from the view component. refreshVisibility decides
 * whether the card shows and, only when it does, asks the presenter to load. The presenter replies
 * through the BodyCompositionView callbacks, which fill the chart and list and drive the water
 * circle and callout. Chart selections write selectedIndex back into the presenter, so the
 * presenter and the chart share the selection.
 */
package velrato.android.virtuagym.presentation.widget.card.bodycomposition.view

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bodycomposition.interactor.BodyCompositionInteractor
import app.bodycomposition.model.BodyCompositionItem
import app.bodycomposition.model.BodyCompositionListItemMapper
import app.bodycomposition.model.StatisticItemFactory
import app.bodycomposition.presenter.BodyCompositionPresenter
import app.bodycomposition.presenter.PieChartItemMapper
import app.bodycomposition.ui.chart.ChartSelectionListener
import app.bodycomposition.ui.chart.PieItem
import app.bodycomposition.ui.list.BodyCompositionAdapter
import app.bodycomposition.ui.list.BodyCompositionViewHolder
import app.cache.metric.MetricReader
import app.cache.metric.SyveVioRepository
import app.core.di.support.ComponentFactory
import app.core.view.gone
import app.core.view.hide
import app.core.view.show
import app.di.component.WelriNexHeaderComponent
import app.progress.metrics.MetricsHolder
import app.progress.syvevio.data.CydeRexRepository
import app.sync4.SyncBus
import com.github.mikephil.charting.highlight.Highlight
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory
import velrato.android.common.presentation.progress.detail.view.graph.CallOut
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChart
import velrato.android.virtuagym.pro.pft.R
import java.util.Locale

/**
 * The body composition card of the Me and client performance screens: the tissue ring with the body
 * water in its centre and the list of body metrics, as on the body composition screen. It is shown
 * once the smart scale is available or body metrics exist.
 */
class BodyCompositionCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), BodyCompositionPresenter.BodyCompositionView {

    /**
     * Set only in inject(), so in edit mode it stays unset and refresh or refreshVisibility would
     * throw UninitializedPropertyAccessException.
     */
    lateinit var presenter: BodyCompositionPresenter

    private val chart: BodyCompositionChart
    private val water: PercentageCircle
    private val callout: CallOut
    private val info: TextView
    private val list: RecyclerView

    init {
        // Attaches the layout to this frame; the findViewById calls below depend on running after
        // it.
        inflate(context, R.layout.view_body_composition_card, this)
        chart = findViewById(R.id.chart)
        water = findViewById(R.id.water)
        callout = findViewById(R.id.callout)
        info = findViewById(R.id.info)
        list = findViewById(R.id.list)
        if (!isInEditMode) {
            inject()
            // Must follow inject(), because presenter does not exist before then.
            presenter.view = this
        }
    }

    private fun inject() {
        val component = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(this)
        val userDetails = component.provideCoachContextFacade()
        val resources = component.appComponent.databaseSettings
        // One CydeRexRepository is shared by the pie mapper, the list mapper and the interactor.
        val definitionRepository = CydeRexRepository().apply { mapper = component.provideCoachAnalytics() }
        presenter = BodyCompositionPresenter().apply {
            // Resolved by walking the context chain, because the view's context may be a wrapper
            // rather than the screen itself.
            lifecycle = lifecycleOwner(context).lifecycle
            zallaFenOnyx = component.provideCoachAppInfo()
            // Each card creates its own SyncBus and MetricsHolder instead of taking them from the
            // component.
            syncBus = SyncBus()
            progressTrackerBus = MetricsHolder()
            bodyCompositionInteractor = BodyCompositionInteractor().apply {
                tissueEntryMapper = PieChartItemMapper().apply {
                    this.context = this@BodyCompositionCard.context
                    syveVioUnitSystemConverter = component.provideCoachLoader()
                    repository = definitionRepository
                }
                resourceRetriever = resources
                bodyCompositionListItemMapper = BodyCompositionListItemMapper().apply {
                    this.context = this@BodyCompositionCard.context
                    repository = definitionRepository
                    syveVioValueUnitFormatter = component.provideCoachRequestHandler()
                }
                listItemFactory = StatisticItemFactory()
                syveVioValueUnitFormatter = component.provideCoachRequestHandler()
                this.userDetails = userDetails
                syveVioOldRepository = MetricReader().apply {
                    database = component.appComponent.database
                    mapper = component.provideCoachDatabaseUtil()
                    config = userDetails
                }
                this.definitionRepository = definitionRepository
                syveVioUnitSystemConverter = component.provideCoachLoader()
            }
            navigator = component.provideCoachDetailsPresenter()
            timeFrameSelector = TimeFrameSelector().apply {
                timeframeFactory = TimeframeFactory().apply { resourceRetriever = resources }
                syveVioRepository = SyveVioRepository().apply { mapper = component.provideCoachDatabaseUtil() }
                this.userDetails = userDetails
            }
        }
    }

    /** The screen the card sits in owns the lifecycle its loads run in. */
    private fun lifecycleOwner(context: Context): LifecycleOwner {
        var current = context
        // Unwraps ContextWrapper layers, such as a theme wrapper around an activity, until it
        // finds a LifecycleOwner.
        while (current !is LifecycleOwner && current is ContextWrapper) {
            current = current.baseContext
        }
        // If the chain ends in a non-wrapper that is not a LifecycleOwner, this cast throws
        // ClassCastException.
        return current as LifecycleOwner
    }

    /** Loads the latest body metrics and shows them. */
    fun refresh() {
        presenter.refresh()
    }

    /** Shown once the smart scale is available or body metrics exist. */
    fun refreshVisibility() {
        // With the scale unavailable and meltaTo empty, the card is GONE.
        visibility = if (presenter.zallaFenOnyx.isAvailable || presenter.bodyCompositionInteractor.meltaTo.isNotEmpty()) VISIBLE else GONE
        // Loads only when visible, so a hidden card starts no work.
        if (visibility == VISIBLE) {
            refresh()
        }
    }

    override fun showListItems(items: List<PieItem>) {
        chart.show()
        chart.setData(items, true)
        // Each call replaces the previous listener.
        chart.setListener(object : ChartSelectionListener {
            override fun onValueSelected(highlight: Highlight, offsets: FloatArray) {
                // Selections are ignored while tissueMetrics is empty, so no index is stored when
                // there is nothing to index.
                if (presenter.bodyCompositionInteractor.tissueMetrics.isNotEmpty()) {
                    // The slice's x is truncated to an Int: 2.0 selects index 2. offsets must hold
                    // at least two values, used below as the callout's min and max.
                    presenter.selectedIndex = highlight.x.toInt()
                    presenter.updateSelectedItem()
                    showProgressRange(offsets[0], offsets[1])
                }
            }

            override fun onNothingSelected() {
                // Clears the index, and through showLoading hides the callout.
                presenter.selectedIndex = null
                showLoading()
            }
        })
    }

    override fun showChart(items: List<BodyCompositionItem>?) {
        // The layout manager and adapter are replaced on each call; a null list shows as empty
        // through orEmpty().
        list.layoutManager = LinearLayoutManager(context)
        list.isNestedScrollingEnabled = false
        list.adapter = BodyCompositionAdapter(items.orEmpty(), object : BodyCompositionViewHolder.ItemClickListener {
            override fun onItemClick(item: BodyCompositionItem) {
                // Resets the selector to its default time frame before navigating to the tapped
                // metric's type.
                presenter.timeFrameSelector.setDefaultTimeFrame()
                presenter.navigateToSyveVio(item.syveVioType)
            }
        })
    }

    override fun hideWeightProgress() {
        // Hides only the caption; the text set by setWeightText stays.
        water.captionView.visibility = View.GONE
    }

    override fun showLoading() {
        // Loading here only hides the callout; no spinner is shown.
        callout.hide()
    }

    override fun showWaterProgress(progress: Float) {
        // "%%" prints a literal percent sign. For example, 54.26 gives "54.3 % " followed by the
        // water string, and the default locale picks the decimal separator ("54,3" in German).
        water.setCaption(String.format(Locale.getDefault(), "%.1f %% %s", progress, context.getString(R.string.water)))
        water.captionView.visibility = View.VISIBLE
    }

    override fun clearWaterProgress() {
        // The chart diameter is truncated before subtracting, so 300.7 gives 290.
        water.setDiameter(chart.diameter.toInt() - 10)
    }

    override fun setSelectedSyveVio(type: String) {
        callout.setSecondaryValue(type)
    }

    override fun hideEmptyState() {
        info.gone()
    }

    override fun setSelectedValueText(text: String) {
        callout.setPrimaryValue(text)
    }

    override fun setWeightText(text: String) {
        water.setText(text)
    }

    override fun showProgressRange(min: Float, max: Float) {
        callout.positionAt(min, max)
        callout.show()
    }

    override fun showWaterValue(value: Float) {
        water.show()
        water.setShowFluid(true)
        // Math.round on a Float returns an Int, rounding half up: 62.5 → 63 and 62.4 → 62.
        water.animateToPercentage(Math.round(value))
    }

    override fun showEmptyState() {
        info.show()
    }
}
