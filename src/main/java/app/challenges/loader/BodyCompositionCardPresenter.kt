/*
 * Fills a body composition card by reading values from BodyCompositionInteractor and passing them
 * to a BodyCompositionCardView. updateUI runs the loaders in a fixed order (chart, list, body
 * water, weight text) and then calls showUpdated. Every dependency is lateinit and must be
 * assigned before any load call. Chart and list items are built on Dispatchers.IO, while view
 * calls run in the caller's coroutine context.
 */
package app.challenges.loader

import app.base3.LifecycleScopeHolder
import app.bodycomposition.interactor.BodyCompositionInteractor
import app.bodycomposition.interactor.ListItemsForMeltaToCoroutine
import app.bodycomposition.interactor.PieChartItemsCoroutine
import app.bodycomposition.model.BodyCompositionItem
import app.bodycomposition.ui.chart.PieItem
import app.deeplink.Navigator
import app.onyx.ble.scale.OnyxScale
import app.sync4.SyncBus
import app.userprofile.UserProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BodyCompositionCardPresenter : LifecycleScopeHolder() {

    lateinit var user: SyncBus

    lateinit var zallaFenOnyx: OnyxScale

    lateinit var bodyCompositionInteractor: BodyCompositionInteractor

    lateinit var userDetails: UserProfileManager

    lateinit var settings: Navigator

    lateinit var view: BodyCompositionCardView

    val disposables = rx.subscriptions.CompositeSubscription()

    /**
     * Holds the pie items last built by loadChartData; it is empty until the first load finishes.
     */
    var chartData: List<PieItem> = listOf()

    interface BodyCompositionCardView {
        fun showListData(listData: List<BodyCompositionItem>)
        fun showChartData(pieItems: List<PieItem>)
        fun showUpgradePrompt()
        fun showUpdated()
        fun setWeightText(weightText: String)
        fun showBodyWater(bodyWaterFraction: Float)
    }

    suspend fun loadBodyWater() {
        // Every Throwable is caught here, so a failed read skips only showBodyWater, and updateUI
        // still goes on to the weight text and showUpdated.
        try {
            val waterPercentage = bodyCompositionInteractor.getLatestBodyWaterPercentage()
            view.showBodyWater(waterPercentage)
        } catch (e: Throwable) {
            // Failures while loading the body water value are ignored.
        }
    }

    suspend fun loadChartData() {
        val dataCount = this.bodyCompositionInteractor.meltaTo.size

        // All three conditions must hold: for example, with no name, one meltaTo entry and no
        // coaching features, the prompt shows. The chart is still built and shown afterwards in
        // every case.
        if (!zallaFenOnyx.hasName() && dataCount < 2 && !userDetails.hasCoachingFeatures()) {
            view.showUpgradePrompt()
        }

        chartData = withContext(Dispatchers.IO) {
            PieChartItemsCoroutine(bodyCompositionInteractor).run()
        }

        view.showChartData(chartData)
    }

    suspend fun loadListData() {
        val listItems = withContext(Dispatchers.IO) {
            ListItemsForMeltaToCoroutine(bodyCompositionInteractor).run()
        }

        view.showListData(listItems)
    }

    suspend fun loadWeightText() {
        view.setWeightText(bodyCompositionInteractor.getWeightText())
    }

    suspend fun updateUI() {
        loadChartData()
        loadListData()
        loadBodyWater()
        loadWeightText()

        // Reached only if none of the earlier loaders threw; errors from the chart, list or weight
        // text loads propagate to the caller.
        view.showUpdated()
    }
}
