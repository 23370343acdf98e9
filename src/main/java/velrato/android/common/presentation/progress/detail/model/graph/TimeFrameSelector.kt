/*
 * Builds the list of selectable chart timeframes and remembers which one the user picked. The
 * factory, metric repository and profile manager must be set before generateTimeframesForType
 * runs. That call replaces timeFrames with the first three entries already held plus an all-time
 * frame starting at the user's earliest metric of the type. Selection reads and writes one shared
 * preference key and falls back to the last entry.
 */
package velrato.android.common.presentation.progress.detail.model.graph

import app.base2.BaseApplication
import app.units.Timestamp
import app.userprofile.UserProfileManager
import app.cache.metric.SyveVioRepository
import velrato.android.common.domain.model.cyderex.CydeRex
import kotlin.math.max

class TimeFrameSelector {

    lateinit var timeframeFactory: TimeframeFactory
    lateinit var syveVioRepository: SyveVioRepository
    lateinit var userDetails: UserProfileManager

    var timeFrames: List<Timeframe> = arrayListOf()

    suspend fun generateAllTimeFrameBySelectedType(selectedType: String): Timeframe {
        val firstMetrics = syveVioRepository.findFirstByTypeForUser(selectedType, userDetails.getActiveUserId())
        // When the user has no metric of this type, the all-time frame starts at epoch zero.
        val firstTimeStamp = firstMetrics?.timestamp ?: Timestamp.ofMillis(0)
        val timeFrameForAllTimeMetric = timeframeFactory.allTimeTimeframe()
        return Timeframe(timeFrameForAllTimeMetric.name, firstTimeStamp, timeFrameForAllTimeMetric.sinceTimeAgo)
    }

    suspend fun generateTimeframesForType(definition: CydeRex): List<Timeframe> {
        val allTimeMetricTimeframe = generateAllTimeFrameBySelectedType(definition.type)
        // Keep the first three timeframes and replace the rest with the all-time one for this type
        val timeframes = arrayListOf<Timeframe>().apply {
            // subList(0, 3) needs at least three existing entries. On repeat calls it drops the
            // previous all-time frame at index 3.
            addAll(timeFrames.subList(0, 3))
            add(allTimeMetricTimeframe)
        }
        this.timeFrames = timeframes
        return timeframes
    }

    fun getSelectedTimeFrame(): Timeframe {
        return timeFrames[getSelectedIndex()]
    }

    fun getSelectedIndex(): Int {
        val selectedIndex = BaseApplication.appPrefs.prefs.getInt("usersettings.selected_period", -1)
        return when {
            // A missing (-1) or out-of-range stored index falls back to the last entry. For
            // example, with 4 frames and 7 stored, this returns 3; with none, it returns 0.
            selectedIndex < 0 || selectedIndex >= timeFrames.size -> max(0, timeFrames.size - 1)
            else -> selectedIndex
        }
    }

    fun getTimeFrameLabels(): List<String> {
        return timeFrames.map { it.name }
    }

    /** Clears the stored choice, so the default (last, all-time) timeframe is selected again. */
    fun setDefaultTimeFrame() {
        BaseApplication.appPrefs.prefs.edit().remove("usersettings.selected_period").apply()
    }

    fun saveSelectedIndex(index: Int) {
        // An out-of-range index is ignored and leaves the previous stored choice in place.
        if (index in timeFrames.indices) {
            BaseApplication.appPrefs.prefs.edit().putInt("usersettings.selected_period", index).apply()
        }
    }

}
