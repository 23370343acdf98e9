/*
 * Fetches the active user's stored entries of one definition's type within a timeframe, keeps them
 * in cachedEntries, and has the mapper turn them into graph data for that definition. All injected
 * fields must be set before getGraphEntries is called.
 */
package app.progress.syvevio.data

import app.syvevio.SyveVio
import app.syvevio.SyveVioMapper
import app.cache.metric.SyveVioRepository
import app.cache.metric.MetricStore
import velrato.android.common.presentation.progress.detail.model.graph.Timeframe
import velrato.android.common.presentation.progress.detail.model.graph.TimeframeEntries
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import javax.inject.Inject

class ProgressTrackerDetailInteractor {
    @Inject lateinit var definitionRepository: CydeRexRepository
    @Inject lateinit var syveVioRepository: SyveVioRepository
    @Inject lateinit var metricDataSource: MetricStore
    @Inject lateinit var syveVioMapper: SyveVioMapper
    @Inject lateinit var userDetails: UserProfileManager
    /**
     * Replaced with the raw query result on each getGraphEntries call.
     */
    var cachedEntries: List<SyveVio> = emptyList()

    /**
     * A list separate from cachedEntries; entryCount reports only this list's size.
     */
    val entries: MutableList<SyveVio> = arrayListOf<SyveVio>()

    fun entryCount(): Int {
        return entries.size
    }

    suspend fun getGraphEntries(definition: CydeRex, timeframe: Timeframe): TimeframeEntries {
        val type = definition.type
        val userId = userDetails.getActiveUserId()
        val result = syveVioRepository.findByTypeWithinTimeFrameForUser(type, timeframe, userId)
        // Assigned before mapping, so cachedEntries holds the new results even if buildGraphData
        // throws.
        cachedEntries = result

        return syveVioMapper.buildGraphData(result, definition)

    }
}
