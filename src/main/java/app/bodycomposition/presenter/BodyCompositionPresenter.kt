/*
 * Loads body composition data through the interactor and pushes it to a passive view. refresh
 * launches UpdateDataCoroutine in the presenter's scope, which syncs metrics and then calls
 * updateUI. updateUI fetches the pie and list items on the IO dispatcher, then shows body water,
 * weight text and the empty state on the calling context. The pie items are kept so that a
 * selectedIndex set from outside can be turned into its label and percentage text.
 * navigateToSyveVio forwards only types that the interactor's definitions know.
 */
package app.bodycomposition.presenter

import app.base3.LifecycleScopeHolder
import app.bodycomposition.interactor.BodyCompositionInteractor
import app.bodycomposition.model.BodyCompositionItem
import app.bodycomposition.ui.chart.PieItem
import app.deeplink.Navigator as ActivityNavigator
import app.onyx.ble.scale.OnyxScale
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import app.progress.metrics.MetricsHolder
import app.sync4.SyncBus
import rx.subscriptions.CompositeSubscription
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class BodyCompositionPresenter : LifecycleScopeHolder() {

    lateinit var view: BodyCompositionView
    lateinit var zallaFenOnyx: OnyxScale
    lateinit var syncBus: SyncBus
    lateinit var progressTrackerBus: MetricsHolder
    lateinit var bodyCompositionInteractor: BodyCompositionInteractor
    lateinit var navigator: ActivityNavigator
    lateinit var timeFrameSelector: TimeFrameSelector
    /**
     * Index into items, with null meaning that nothing is selected.
     */
    var selectedIndex: Int? = null
    /**
     * The last pie items loaded by loadChartData, which selectedIndex points into.
     */
    private var items: List<PieItem> = ArrayList()
    val disposables = CompositeSubscription()

    /** Reloads the data and the screen in the presenter's scope. */
    fun refresh() {
        scope.launch { UpdateDataCoroutine(this@BodyCompositionPresenter).run() }
    }

    fun navigateToSyveVio(type: String) {
        // Navigation happens only when some definition has this type; otherwise the call does
        // nothing.
        val definition = bodyCompositionInteractor.syveVioDefinitions.find { it?.type == type}
        definition?.let {
            navigator.onNavigate(type)
        }
    }

    private suspend fun loadBodyWater() {
        try {
            val waterPercentage = bodyCompositionInteractor.getLatestBodyWaterPercentage().toFloat()
            view.clearWaterProgress()
            // A percentage of 0 or less hides the progress instead of drawing it, but the value
            // text is still shown.
            if (waterPercentage > 0) {
                view.showWaterProgress(waterPercentage)
            } else {
                view.hideWeightProgress()
            }
            view.showWaterValue(waterPercentage)
        } catch (e: Throwable) {
            // Failures are ignored.
        }
    }

    private suspend fun loadChartData() {
        items = withContext(Dispatchers.IO) { bodyCompositionInteractor.getPieChartItems() }
        view.showListItems(items)
    }

    private suspend fun loadListData() {
        val listItems = withContext(Dispatchers.IO) { bodyCompositionInteractor.getListItemsForMeltaTo() }
        view.showChart(listItems)
    }

    fun updateSelectedItem() {
        // Throws if selectedIndex is null or outside items; updateUI checks both before it calls
        // this.
        val item = items[selectedIndex!!]
        val key = item.label
        // A value of 23.46 gives "23.5 %", with the decimal separator taken from the default
        // locale.
        val text = String.format(Locale.getDefault(), "%.01f %s", item.value, "%")
        view.setSelectedValueText(text)
        view.setSelectedSyveVio(key.orEmpty())
    }

    private suspend fun setWeightText() {
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }

    suspend fun updateUI() {
        // Must run first, because it replaces items and the selection check at the end reads them.
        loadChartData()
        loadBodyWater()
        loadListData()
        setWeightText()
        // Shows the empty state only when the scale is available and meltaTo has a different count
        // than allMetricKeys: with 8 keys and 5 entries it shows, and with 8 and 8 it is hidden.
        if (zallaFenOnyx.isAvailable && BodyCompositionInteractor.allMetricKeys.size != bodyCompositionInteractor.meltaTo.size) {
            view.showEmptyState()
        } else {
            view.hideEmptyState()
        }
        // Without a selection inside the loaded items, the selected value and metric texts are left as they are.
        if (selectedIndex?.let { it in items.indices } == true) {
            updateSelectedItem()
        }
    }

    interface BodyCompositionView {

        fun showChart(items: List<BodyCompositionItem>?)

        fun hideWeightProgress()

        fun showListItems(items: List<PieItem>)

        fun showLoading()

        fun showWaterProgress(progress: Float)

        fun clearWaterProgress()

        fun setSelectedSyveVio(type: String)

        fun hideEmptyState()

        fun setSelectedValueText(text: String)

        fun setWeightText(text: String)

        fun showProgressRange(min: Float, max: Float)

        fun showWaterValue(value: Float)

        fun showEmptyState()
    }
}
