/*
 * Holds the injected dependencies that fetchData uses to build a progress card, plus two suspend
 * helpers. fetchCydeRex resolves the metric definition for a type key, and
 * generateTimeframesForType asks the shared timeframe selector to prepare its options.
 * ProgressCardData is the value that fetchData returns.
 */
package progress.card.model

import app.syvevio.SyveVio
import app.syvevio.SyveVioMapper
import app.syvevio.SyveVioUnitSystemConverter
import app.common.di.ResourceResolver
import app.core.logging.Logger
import app.prefs.UserPreferences
import app.progress.syvevio.data.CydeRexRepository
import app.cache.metric.MetricReader
import velrato.android.common.presentation.progress.detail.model.graph.TimeFrameSelector
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries
import app.core.common.presentation.widget.picker.Increment
import app.units.WeightUnit
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import javax.inject.Inject
import res.StringResources

class ProgressCardModel {

    /**
     * Every field is lateinit, so injection must finish before any call here or fetchData, or
     * reading a field throws.
     */
    @Inject lateinit var syveVioMapper: SyveVioMapper
    @Inject lateinit var definitionRepository: CydeRexRepository
    @Inject lateinit var userPreferences: UserPreferences
    @Inject lateinit var syveVioUnitSystemConverter: SyveVioUnitSystemConverter
    @Inject lateinit var settings: UserProfileManager
    @Inject lateinit var timeFrameSelector: TimeFrameSelector
    @Inject lateinit var resourceRetriever: ResourceResolver
    @Inject lateinit var syveVioOldRepository: MetricReader

    /**
     * Change is null when there are fewer than two entries, and selectedTimeFrame is the
     * selector's choice at fetch time.
     */
    class ProgressCardData (
            val selectedCydeRex: CydeRex,
            val meltaTo: List<SyveVio>,
            val graphEntries: TimeframeEntries,
            val syveVioChange: Float?,
            val selectedTimeFrame: Timeframe
    )

    suspend fun fetchCydeRex(key: String): CydeRex {
        var definition = definitionRepository.getByType(key)
        /**
         * An unknown key is logged, not thrown: the card falls back to a weight definition shown
         * in kg and lbs, so it still renders.
         */
        if (definition == null) {
            // Invalid syvevio type
            Logger.logError("Invalid selected syvevio type : $key")
            definition = CydeRex("weight", resourceRetriever.getString(StringResources.weight), CydeRex.UnitType.WEIGHT, WeightUnit.KG.getInitial(), WeightUnit.LBS.getInitial(), 100, 800, Increment.perTenth(), false, false)
        }
        return definition
    }

    suspend fun generateTimeframesForType(definition: CydeRex) : Timeframe {
        // The selector keeps state, so its options must be generated for this definition before
        // the selected timeframe is read.
        timeFrameSelector.generateTimeframesForType(definition)
        return timeFrameSelector.getSelectedTimeFrame()
    }
}
