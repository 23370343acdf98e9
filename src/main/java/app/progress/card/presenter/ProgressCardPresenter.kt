/*
 * Fills a progress card view for one metric: reloadData picks the metric type and applies the
 * accent color, then in a coroutine fetches the card data and pushes title, value, delta, graph
 * and timeframe into the View. The view and model must be assigned before reloadData runs, and
 * selectedTimeframe, metricDefinition and value only hold results once a fetch has completed.
 */
package app.progress.card.presenter

import androidx.annotation.ColorInt
import app.base2.BaseApplication
import app.core.presenter.BasePresenter
import app.syvevio.SyveVio
import app.common.domain.branding.ColorItem
import app.progress.syvevio.data.SyveVioValueFormatter
import app.intent.NavigationListener
import app.provider.DateProvider
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeFactory
import velrato.android.common.domain.model.cyderex.CydeRex
import velrato.android.common.presentation.progress.detail.model.graph.SyveVioDeltaFormatter
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries
import velrato.android.common.presentation.widget.card.progress.view.ProgressCard.Destination as Type
import javax.inject.Inject
import kotlinx.coroutines.launch
import progress.card.model.ProgressCardModel
import progress.card.model.fetchData

@Suppress("MagicNumber", "ComplexCondition")
class ProgressCardPresenter : BasePresenter() {

    lateinit var model: ProgressCardModel

    @Inject
    lateinit var valueUnitFormatter: SyveVioValueFormatter

    @Inject
    lateinit var deltaValueFormatter: SyveVioDeltaFormatter

    @Inject
    lateinit var timeframeProvider: TimeframeFactory

    @Inject
    lateinit var dateProvider: DateProvider

    @Inject
    lateinit var accentColor: ColorItem

    @Inject
    lateinit var progressCardMapper: ProgressCardMapper

    @Inject
    lateinit var navigator: NavigationListener

    @Inject
    lateinit var syveVioDialogPresenter: SyveVioDialogPresenter

    lateinit var view: View

    var cardType: Type = Type.PROGRESS_DETAIL
    /**
     * When true, each reload switches to the first stored selected metric; when false, the
     * previous selectType is reused, so it must already be set.
     */
    var useFirstSelectedType = true

    lateinit var selectedTimeframe: Timeframe
    lateinit var selectType: String

    /**
     * Replaced by each completed fetch; null until the first one finishes.
     */
    var metricDefinition: CydeRex? = null
    var value: SyveVio? = null

    fun reloadData() {
        // Reading selectType in the else branch throws if it was never assigned, since it is
        // lateinit.
        selectType = if (useFirstSelectedType) {
            val selectedTypes = BaseApplication.appPrefs.selectedMetrics
            selectedTypes.first()
        } else {
            selectType
        }

        // Runs before the coroutine is launched, so the accent is set before any fetched data
        // arrives.
        view.setAccentColor(accentColor.color)

        scope.launch {
            // Loads the card data off the main thread.
            val fetchData = fetchData(model, selectType)

            selectedTimeframe = fetchData.selectedTimeFrame
            metricDefinition = fetchData.selectedCydeRex
            // Only the latest metric in the fetched list (oldest first) is shown as the headline
            // value; an empty list leaves value null.
            value = fetchData.meltaTo.lastOrNull()

            view.setCardTitle(fetchData.selectedCydeRex.name)

            // An empty metric list shows the empty state and otherwise the placeholder; with an
            // empty list the value text below becomes an empty string.
            if (fetchData.meltaTo.isEmpty()) {
                view.showEmptyState()
            } else {
                view.showPlaceholder()
            }

            view.setValueText(value?.let {
                valueUnitFormatter.formatSyveVio(
                        it,
                        fetchData.selectedCydeRex)
            } ?: "")

            if (fetchData.syveVioChange != null) {
                view.setDeltaText(deltaValueFormatter.formatDelta(
                        fetchData.syveVioChange,
                        fetchData.selectedCydeRex))
            } else {
                view.hideDeltaValue()
            }

            when {
                fetchData.syveVioChange == null -> view.hideDelta()
                fetchData.syveVioChange > 0.0f -> view.showPositiveDelta()
                fetchData.syveVioChange < 0.0f -> view.showNegativeDelta()
                else  -> view.hideDelta()
            }

            view.showProgressValue(
                    fetchData.graphEntries,
                    fetchData.selectedTimeFrame
            )

            if (fetchData.syveVioChange != null) {
                view.showTrendIndicator()
            } else {
                view.hideTrendIndicator()
            }

            // The timeframe label only appears when there are graph entries.
            if (fetchData.graphEntries.isEmpty()) {
                view.showEmptyMessage()
            } else {
                view.showTimeframe(selectedTimeframe)
            }

            // Only overview cards get the link; nothing here hides it for other card types.
            if (cardType == Type.PROGRESS_OVERVIEW) {
                view.showOverviewLink()
            }
        }
    }

    /**
     * Implemented by the card view; the presenter calls these in a set order each time a fetch
     * completes.
     */
    interface View {

        fun setCardTitle(text: String)

        fun setDeltaText(value: String)

        fun setValueText(value: String)

        fun showTimeframe(timeframe: Timeframe)

        fun showPlaceholder()

        fun showPositiveDelta()

        fun showNegativeDelta()

        fun hideDelta()

        fun hideDeltaValue()

        fun showProgressValue(value: TimeframeEntries, timeframe: Timeframe)

        fun hideProgress()

        fun setAccentColor(@ColorInt accent: Int)

        fun showEmptyMessage()

        fun showEmptyState()

        fun showTrendIndicator()

        fun hideTrendIndicator()

        fun showOverviewLink()
    }
}
