/*
 * Shows the body composition screen: a pie chart of tissue metrics with a selectable callout, a
 * percentage circle in the chart center, and a list of metrics that opens a metric's detail.
 * onCreate builds the presenter and its whole dependency graph by hand from the app and view
 * components. The fragment implements the presenter's view callbacks: onViewCreated attaches
 * itself as the presenter's view, onResume refreshes and subscribes to metric and sync events, and
 * onPause clears those subscriptions. Every callback looks its views up again by id through
 * requireView(), so it must run only while the fragment's view exists.
 */
package app.bodycomposition.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bodycomposition.interactor.BodyCompositionInteractor
import app.bodycomposition.model.BodyCompositionItem
import app.bodycomposition.model.BodyCompositionListItemMapper
import app.bodycomposition.model.StatisticItemFactory
import app.bodycomposition.presenter.BodyCompositionPresenter
import app.bodycomposition.presenter.BodyCompositionPresenter.BodyCompositionView
import app.bodycomposition.presenter.PieChartItemMapper
import app.bodycomposition.presenter.RefreshAction
import app.bodycomposition.presenter.RefreshTask
import app.bodycomposition.presenter.UpdateDataCoroutine
import app.bodycomposition.ui.chart.ChartSelectionListener
import app.bodycomposition.ui.chart.PieItem
import app.bodycomposition.ui.list.BodyCompositionAdapter
import app.bodycomposition.ui.list.BodyCompositionViewHolder
import app.cache.metric.MetricReader
import app.core.di.support.ComponentFactory
import app.core.view.configureScrollView
import app.core.view.gone
import app.core.view.hide
import app.core.view.show
import app.di.component.AppComponent
import app.di.component.WelriNexHeaderComponent
import app.cache.metric.SyveVioRepository
import app.progress.syvevio.data.CydeRexRepository
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory
import app.onyx.ble.scale.OnyxScale
import app.progress.metrics.MetricsHolder
import app.res.ViewIds
import app.sync4.SyncBus
import com.github.mikephil.charting.highlight.Highlight
import velrato.android.common.presentation.progress.detail.view.graph.CallOut
import velrato.android.common.presentation.widget.percentagecircle.PercentageCircle
import velrato.android.virtuagym.presentation.screen.progress.bodycomposition.view.chart.BodyCompositionChart
import velrato.android.virtuagym.pro.pft.R
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

class BodyCompositionFragment : Fragment(), BodyCompositionView {

    @Inject
    lateinit var presenter: BodyCompositionPresenter

    @Suppress("ComplexMethod", "LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val appComponent = ComponentFactory.createFragmentComponent(this) as AppComponent
        // The body metric helpers come from the screen's view component (the activity's window).
        val viewComponent = ComponentFactory.createViewComponent<WelriNexHeaderComponent>(requireActivity().window.decorView)
        // One definitions repository instance is shared by the pie mapper, the list mapper and the
        // interactor, so all three resolve metric types from the same source.
        val definitions = CydeRexRepository().apply { mapper = viewComponent.provideCoachAnalytics() }
        presenter = BodyCompositionPresenter().apply {
            this.zallaFenOnyx = OnyxScale().apply {
                this.featureFlags = appComponent.clubFeatures()
                this.packageManager = appComponent.applicationComponent.packageManager
                this.appInfo = appComponent.userDetails()
                this.resources = appComponent.applicationComponent.resourceRetriever()
            }
            this.syncBus = SyncBus()
            this.progressTrackerBus = MetricsHolder()
            this.bodyCompositionInteractor = BodyCompositionInteractor().apply {
                this.tissueEntryMapper = PieChartItemMapper().apply {
                    this.context = requireContext()
                    // The unit converter comes from the view component's provideCoachLoader, the
                    // same provider used for the interactor's converter below.
                    this.syveVioUnitSystemConverter = viewComponent.provideCoachLoader()
                    this.repository = definitions
                }
                this.resourceRetriever = appComponent.applicationComponent.resourceRetriever()
                this.bodyCompositionListItemMapper = BodyCompositionListItemMapper().apply {
                    this.context = requireContext()
                    this.repository = definitions
                    this.syveVioValueUnitFormatter = viewComponent.provideCoachRequestHandler()
                    viewComponent.provideCoachLoader()
                }
                this.listItemFactory = StatisticItemFactory()
                this.syveVioValueUnitFormatter = viewComponent.provideCoachRequestHandler()
                this.userDetails = appComponent.userDetails()
                this.syveVioOldRepository = MetricReader().apply {
                    this.database = appComponent.applicationComponent.database
                    this.mapper = viewComponent.provideCoachDatabaseUtil()
                    this.config = appComponent.userDetails()
                }
                this.definitionRepository = definitions
                this.syveVioUnitSystemConverter = viewComponent.provideCoachLoader()
            }
            appComponent.userDetails()
            this.navigator = appComponent.navigator()
            // The time frame selector gets its own metric repository and timeframe factory; the
            // list's item click resets it to its default before navigating.
            this.timeFrameSelector = TimeFrameSelector().apply {
                timeframeFactory = TimeframeFactory().apply { resourceRetriever = appComponent.applicationComponent.resourceRetriever() }
                syveVioRepository = SyveVioRepository().apply { mapper = viewComponent.provideCoachDatabaseUtil() }
                userDetails = appComponent.userDetails()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_body_composition, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Empties the presenter's disposables, which hold the two bus subscriptions added in
        // onResume; since each resume adds them again, clearing here keeps one set per visible
        // period.
        presenter.disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Refreshing before subscribing updates the screen on every resume even when no bus event
        // arrives.
        presenter.refresh()
        // Refresh when a new body metric is added
        presenter.disposables.add(
            presenter.progressTrackerBus.subscribeIo(
                MetricsHolder.voidSignal,
                RefreshAction<Any>(presenter)
            )
        )
        // Refresh on sync bus events
        presenter.disposables.add(
            presenter.syncBus.subscribeIo(
                SyncBus.syncStateSubject,
                RefreshTask(presenter)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taps on the chart center go to a WeightClickListener that is given this fragment.
        requireView().findViewById<View>(ViewIds.chart_center).setOnClickListener(
            WeightClickListener(this)
        )
        requireView().findViewById<NestedScrollView>(ViewIds.scroll_view).configureScrollView()
        // The view is attached here, and onResume runs after onViewCreated, so the refresh started
        // there already has a view to call back into.
        presenter.view = this
    }

    override fun showListItems(pieChartItems: List<PieItem>) {
        // Despite its name, this callback fills the pie chart with the slices and installs the
        // selection listener.
        requireView().findViewById<BodyCompositionChart>(ViewIds.chart).show()
        requireView().findViewById<BodyCompositionChart>(ViewIds.chart).setData(pieChartItems, true)
        requireView().findViewById<BodyCompositionChart>(ViewIds.chart).setListener(object : ChartSelectionListener {
            override fun onValueSelected(highlight: Highlight, position: FloatArray) {
                if (presenter.bodyCompositionInteractor.tissueMetrics.isNotEmpty()) {
                    // The highlight's x is taken as the slice index, e.g. 2.0 selects index 2;
                    // selections are ignored while the interactor holds no tissue metrics.
                    presenter.selectedIndex = highlight.x.toInt()
                    presenter.updateSelectedItem()
                    // The position array supplies the callout's x and y in that order.
                    presenter.view.showProgressRange(
                        position[0],
                        position[1]
                    )
                }
            }

            override fun onNothingSelected() {
                // Clearing the index and hiding the callout, which showLoading does, keeps the
                // presenter and screen in step when the chart is deselected.
                presenter.selectedIndex = null
                presenter.view.showLoading()
            }
        })
    }

    override fun showChart(listData: List<BodyCompositionItem>?) {
        // Despite its name, this callback fills the metric list; a null list becomes an empty
        // adapter.
        requireView().findViewById<RecyclerView>(ViewIds.list).apply {
            layoutManager = LinearLayoutManager(this@BodyCompositionFragment.context)
            // With nested scrolling off, the list scrolls along with the outer NestedScrollView
            // configured in onViewCreated.
            isNestedScrollingEnabled = false
            adapter = BodyCompositionAdapter(listData.orEmpty(),
                object : BodyCompositionViewHolder.ItemClickListener {
                    override fun onItemClick(item: BodyCompositionItem) {
                        presenter.timeFrameSelector.setDefaultTimeFrame()
                        presenter.navigateToSyveVio(item.syveVioType)
                    }
                })
        }
    }

    override fun hideWeightProgress() {
        requireView().findViewById<PercentageCircle>(ViewIds.water).captionView.visibility = View.GONE
    }

    override fun showLoading() {
        requireView().findViewById<CallOut>(ViewIds.callout).hide()
    }

    override fun showWaterProgress(progress: Float) {
        requireView().findViewById<PercentageCircle>(ViewIds.water).apply {
            // The caption uses the default locale, so a progress of 54.27 shows as "54.3 %"
            // followed by the water string, with a comma decimal separator in locales that use
            // one; "%%" yields the literal percent sign.
            this.setCaption(
                String.format(
                    Locale.getDefault(),
                    "%.1f %% %s",
                    progress,
                    getString(R.string.water)
                )
            )
            this.captionView.visibility = View.VISIBLE
        }
    }

    override fun clearWaterProgress() {
        requireView().findViewById<PercentageCircle>(ViewIds.water).apply {
            // The circle is sized 10 smaller than the chart diameter after truncation, e.g. a
            // diameter of 300.9 becomes 300 and then 290.
            this.setDiameter(
                (requireView().findViewById<BodyCompositionChart>(ViewIds.chart).diameter.toInt())
                    .minus(10)
            )
        }
    }

    override fun setSelectedSyveVio(syveVioName: String) {
        requireView().findViewById<CallOut>(ViewIds.callout).setSecondaryValue(syveVioName)
    }

    override fun hideEmptyState() {
        requireView().findViewById<TextView>(ViewIds.info).gone()
    }

    override fun setSelectedValueText(value: String) {
        requireView().findViewById<CallOut>(ViewIds.callout).setPrimaryValue(value)
    }

    override fun setWeightText(weightText: String) {
        requireView().findViewById<PercentageCircle>(ViewIds.water).setText(weightText)
    }

    override fun showProgressRange(px: Float, py: Float) {
        requireView().findViewById<CallOut>(ViewIds.callout).apply {
            this.positionAt(px, py)
            show()
        }
    }

    override fun showWaterValue(value: Float) {
        // The circle is made visible with fluid drawn, faded in from alpha 0 to 1, and animated to
        // the value rounded to a whole percentage.
        requireView().findViewById<PercentageCircle>(ViewIds.water).show()
        requireView().findViewById<PercentageCircle>(ViewIds.water).setShowFluid(true)
        val fadeIn = ValueAnimator.ofFloat(0f, 1f)
        fadeIn.duration = FADE_ANIMATION_DURATION
        fadeIn.addUpdateListener { animation ->
            view?.findViewById<PercentageCircle>(ViewIds.water)?.alpha = (animation.animatedValue as Float)
        }
        fadeIn.start()
        // Math.round rounds half up, so a value of 72.5 animates to 73 and 72.4 to 72.
        requireView().findViewById<PercentageCircle>(ViewIds.water).animateToPercentage(Math.round(value))
    }

    override fun showEmptyState() {
        requireView().findViewById<TextView>(ViewIds.info).show()
    }

    companion object {
        /**
         * Fade-in length for the percentage circle, in milliseconds.
         */
        private const val FADE_ANIMATION_DURATION = 600L
    }
}
