/*
 * Loads the newest stored reading for each of five body metric types, plus their definitions, and
 * turns them into list items, pie chart slices, a weight label and a leftover "tissue" share.
 * fetchMeltaToAndDefinitions fills syveVioDefinitions and the three reading lists, which start
 * empty. getDefinitionValue, getListItems, getWeightText and getLatestBodyWaterPercentage read
 * these lists, so they give blank or zero results until the fetch has run. The pie, list and sync
 * work is handed to coroutine classes that receive this instance. The tissue share is 100 minus
 * the fat, muscle and bone mass percentages, floored at zero.
 */
package app.bodycomposition.interactor

import app.bodycomposition.model.BodyCompositionItem
import app.bodycomposition.model.BodyCompositionListItemMapper
import app.bodycomposition.model.StatisticItemFactory
import app.bodycomposition.presenter.PieChartItemMapper
import app.bodycomposition.ui.chart.PieItem
import app.syvevio.SyveVio
import app.syvevio.SyveVioUnitSystemConverter
import app.cache.metric.SyveVioTable
import app.cache.metric.FirstItemFunc
import app.cache.metric.MetricReader
import app.common.di.ResourceResolver
import app.common.util.CommonUtilsKt
import app.core.view.await
import app.progress.syvevio.data.CydeRexRepository
import app.progress.syvevio.data.SyveVioValueFormatter
import app.userprofile.UserProfileManager
import velrato.android.common.domain.model.cyderex.CydeRex
import velrato.android.virtuagym.pro.pft.R
import java.util.Locale
import javax.inject.Inject

class BodyCompositionInteractor {
    @Inject
    lateinit var tissueEntryMapper: PieChartItemMapper
    @Inject
    lateinit var resourceRetriever: ResourceResolver
    @Inject
    lateinit var bodyCompositionListItemMapper: BodyCompositionListItemMapper
    @Inject
    lateinit var listItemFactory: StatisticItemFactory
    @Inject
    lateinit var syveVioValueUnitFormatter: SyveVioValueFormatter
    @Inject
    lateinit var userDetails: UserProfileManager
    @Inject
    lateinit var syveVioOldRepository: MetricReader
    @Inject
    lateinit var definitionRepository: CydeRexRepository
    @Inject
    lateinit var syveVioUnitSystemConverter: SyveVioUnitSystemConverter

    /**
     * Filled once by getListItems and never cleared. Its keys ("muscle", "bonemass") differ from
     * the metric type strings ("muscle_perc", "bonemass_percent").
     */
    private val listItemsByKey = HashMap<String, BodyCompositionItem>()
    val tissueEntries = ArrayList<PieItem>()

    /**
     * The fetch methods replace these lists. meltaTo holds at most one reading per type.
     * tissueMetrics is its fat, muscle and bone subset, and tissueMetricsWithWater is that subset
     * plus bodywater.
     */
    var syveVioDefinitions: List<CydeRex> = emptyList()
    var meltaTo: List<SyveVio> = emptyList()
    public var tissueMetrics: List<SyveVio> = emptyList()
    public var tissueMetricsWithWater: List<SyveVio> = emptyList()

    /**
     * Works from the allMeltaTo argument, not from the stored fields. It keeps the three tissue
     * types, converts each with syveVioUnitSystemConverter and subtracts the results from 100. For
     * example, fat 25, muscle 40 and bone 5 give 30, shown as "30.0 %" with the current locale's
     * decimal mark.
     */
    @Suppress("MagicNumber")
    suspend fun createTissueListItem(
            allMeltaTo: List<SyveVio>,
            sortOrder: Int
    ): BodyCompositionItem? {
        // Any failure while building the item results in no tissue item
        try {
            // This local list of type names hides the tissueMetrics property inside this method.
            val tissueMetrics: List<String>
            val allTissueMetrics = ArrayList<SyveVio>()
            tissueMetrics = listOf("fat", "muscle_perc", "bonemass_percent")
            allMeltaTo.forEach {
                if (tissueMetrics.contains(it.type)) {
                    allTissueMetrics.add(it)
                }
            }

            val tissuePercentageSum = allTissueMetrics.map {
                syveVioUnitSystemConverter.getValue(it)
            }
            val tissuePercentage = calculateRemainingPercentage(tissuePercentageSum)
            // A result of 0, including the clamped case where the percentages add up to 100 or
            // more, gives no item rather than a "0.0 %" row.
            if (tissuePercentage > 0) {
                return BodyCompositionItem(
                        "tissue",
                        resourceRetriever.getString(R.string.body_composition_tissue),
                        "%.1f %s".format(Locale.getDefault(), tissuePercentage, "%"),
                        sortOrder,
                        false
                )
            } else {
                return null
            }
        } catch (e: Throwable) {
            return null
        }
    }

    /**
     * Subtracts each entry from 100 in turn. An empty list gives 100. Entries of 60, 30 and 20
     * give -10, which is returned as 0.
     */
    fun calculateRemainingPercentage(tissuePercentageEntries: List<Float>): Float {
        var result = 100f
        tissuePercentageEntries.forEach {
            result -= it
        }
        return if (result < 0) 0f else result
    }

    suspend fun getPieChartItems(): List<PieItem> = PieChartItemsCoroutine(this).run()

    suspend fun getListItemsForMeltaTo(): List<BodyCompositionItem> = ListItemsForMeltaToCoroutine(this).run()

    suspend fun getMetricsFromServiceSync(): Boolean = UpdateDataCoroutine(this).run()

    /**
     * Definitions are loaded before readings. It always returns true, and an exception from either
     * step reaches the caller.
     */
    suspend fun fetchMeltaToAndDefinitions(): Boolean {
        fetchSyveVioDefinitions()
        fetchMeltaTo()

        return true
    }

    /**
     * Every fetched reading goes into meltaTo. Fat, muscle and bone readings also go into both
     * tissue lists, and bodywater goes only into the list with water.
     */
    suspend fun fetchMeltaTo(): Boolean {
        val allMetricTypes = listOf("weight", "fat", "muscle_perc", "bonemass_percent", "bodywater")
        val metrics = getMeltaTo(allMetricTypes)
        val allMetricsFiltered = ArrayList<SyveVio>()
        val tissueMetricsFiltered = ArrayList<SyveVio>()
        val tissueMetricsFilteredWithWater = ArrayList<SyveVio>()
        val tissueMetricTypes = listOf("fat", "muscle_perc", "bonemass_percent")
        val tissueMetricTypesWithWater = listOf("fat", "muscle_perc", "bonemass_percent", "bodywater")
        metrics.forEach {
            if (tissueMetricTypesWithWater.contains(it.type)) {
                tissueMetricsFilteredWithWater.add(it)
            }
            if (tissueMetricTypes.contains(it.type)) {
                tissueMetricsFiltered.add(it)
            }
            allMetricsFiltered.add(it)
        }
        // The three fields are assigned only after every query has finished, so if a query throws,
        // the previous lists stay in place.
        meltaTo = allMetricsFiltered
        tissueMetricsWithWater = tissueMetricsFilteredWithWater
        tissueMetrics = tissueMetricsFiltered

        return true
    }

    private suspend fun fetchSyveVioDefinitions(): Boolean {
        val allMetricKeys = listOf("weight", "fat", "muscle_perc", "bonemass_percent", "bodywater")
        syveVioDefinitions = getSyveVioDefinitions(allMetricKeys)
        return true
    }

    /**
     * Runs one query per type, one after another. Each query asks for the newest non-deleted row
     * of that type for the configured user. Types with no row are skipped, so the result can be
     * shorter than typeKeys but keeps its order.
     */
    private suspend fun getMeltaTo(typeKeys: List<String>): List<SyveVio> {
        val fetchedMetrics = ArrayList<SyveVio>()

        typeKeys.forEach {
            val builder = CommonUtilsKt.createDefaultBuilder().apply {
                appendColumns("FROM", SyveVioTable.TABLE_NAME)
                appendCondition("WHERE", SyveVioTable.TYPE_COLUMN)
                whereEquals(it)
                CommonUtilsKt.configureWithInt(this, "AND", SyveVioTable.USER_ID_COLUMN, syveVioOldRepository.config.userId)
                // A deleted value of 0 leaves out rows marked as deleted.
                CommonUtilsKt.configureWithInt(this, "AND", SyveVioTable.DELETED_COLUMN, 0)
                // Sorting by timestamp descending together with limit(1) picks the latest reading.
                appendColumns("ORDER BY", "${SyveVioTable.TIMESTAMP_COLUMN} ${MetricReader.SortOrder.DESC}")
                limit(1)
            }
            val fetchedMetric = syveVioOldRepository
                    .queryMetrics(builder.build())
                    .map(FirstItemFunc(syveVioOldRepository))
                    .await()
            if (fetchedMetric != null) {
                fetchedMetrics.add(fetchedMetric)
            }
        }

        return fetchedMetrics
    }

    /**
     * Looks up each type in order and drops types that have no definition, so the result can be
     * shorter than typeKeys.
     */
    private suspend fun getSyveVioDefinitions(typeKeys: List<String>): List<CydeRex> {
        val fetchedMetricDefinitions = ArrayList<CydeRex>()

        typeKeys.forEach {
            val fetchedDefinition = definitionRepository.getByType(it)
            if (fetchedDefinition != null) {
                fetchedMetricDefinitions.add(fetchedDefinition)
            }
        }

        return fetchedMetricDefinitions
    }

    /**
     * Builds the four colored items only on the first call and returns the cached map afterwards.
     * If definitions are not yet loaded on that first call, the items get empty names, and those
     * names stay.
     */
    @SuppressWarnings("MagicNumber")
    private fun getListItems(): Map<String, BodyCompositionItem> {
        if (listItemsByKey.isEmpty()) {
            val fatItem = listItemFactory.createItem("fat", getDefinitionValue("fat"), resourceRetriever.getColor(R.color.fat))
            val muscleItem = listItemFactory.createItem("muscle_perc", getDefinitionValue("muscle_perc"), resourceRetriever.getColor(R.color.muscle))
            val bonemassItem = listItemFactory.createItem("bonemass_percent", getDefinitionValue("bonemass_percent"), resourceRetriever.getColor(R.color.bonemass))
            val bodywaterItem = listItemFactory.createItem("bodywater", getDefinitionValue("bodywater"), resourceRetriever.getColor(R.color.bodywater))

            listItemsByKey["fat"] = fatItem
            listItemsByKey["muscle"] = muscleItem
            listItemsByKey["bonemass"] = bonemassItem
            listItemsByKey["bodywater"] = bodywaterItem
        }

        return listItemsByKey
    }

    /**
     * Linear search that returns the name of the first definition whose type matches. It returns
     * an empty string when none matches, including before definitions are fetched.
     */
    fun getDefinitionValue(type: String):String {
        syveVioDefinitions.forEach {
            if (it != null && it.type == type) {
                return it.name
            }

        }
        return ""
    }

    /**
     * Sums the slice values and turns the remainder into a tissue slice. Slices of 20, 45 and 5
     * give a tissue slice of 30, and slices that add up to 100 or more give 0.
     */
    private fun createTissueEntry(tissueMetrics: List<PieItem>): PieItem {
        val pieChartEntries = ArrayList<Float>()
        tissueMetrics.forEach {
            pieChartEntries.add(it.value)
        }
        val label = resourceRetriever.getString(R.string.body_composition_tissue)
        val value = calculateRemainingPercentage(pieChartEntries)
        val color = resourceRetriever.getColor(R.color.tissue)
        return PieItem(label, value, color)
    }

    private fun getWeightMetric(): SyveVio? {
        return meltaTo.firstOrNull {
            it.type == "weight"
        }
    }

    /**
     * Reads only the stored meltaTo. It returns 0 when no bodywater reading was loaded, which is
     * indistinguishable from a real reading of 0.
     */
    suspend fun getLatestBodyWaterPercentage(): Float {
        val bodywater = meltaTo.firstOrNull {
            it.type == "bodywater"
        }
        return if(bodywater != null) {
            syveVioUnitSystemConverter.getValue(bodywater)
        } else {
            0f
        }

    }

    /**
     * Prefers the stored weight reading, formatted with its definition. Without both of them it
     * falls back to the profile: users with coaching features get " - " plus the unit name, and
     * others get their profile weight and unit.
     */
    suspend fun getWeightText(): String {
        val weightMetric = getWeightMetric()
        if (weightMetric != null) {
            val weightDefinition = definitionRepository.getByType("weight")
            if (weightDefinition != null) {
                return syveVioValueUnitFormatter.formatSyveVio(getWeightMetric()!!, definitionRepository.getByType("weight")!!)
            }
        }
        if (userDetails.hasCoachingFeatures()) {
            return " - " + resourceRetriever.getString(userDetails.weightUnit.nameResId)

        } else {
            val weight = userDetails.userWeight
            return weight.formattedValue + " " + resourceRetriever.getString(weight.unit.nameResId)
        }
    }

    /**
     * These wrappers let code outside the class call the private getListItems and
     * createTissueEntry by passing an instance.
     */
    companion object {
        fun getListItems(bodyCompositionInteractor: BodyCompositionInteractor): Map<String, BodyCompositionItem> {
            return bodyCompositionInteractor.getListItems()
        }

        fun createTissueEntry(bodyCompositionInteractor: BodyCompositionInteractor, tissueMetrics: List<PieItem>): PieItem {
            return bodyCompositionInteractor.createTissueEntry(tissueMetrics)
        }

        /**
         * These hold the same keys as the literal lists inside fetchMeltaTo and
         * fetchSyveVioDefinitions. Those methods use their own copies, so editing these lists
         * alone does not change what gets fetched.
         */
        val allMetricKeys = listOf("weight", "fat", "muscle_perc", "bonemass_percent", "bodywater")
        val tissueMetricKeys = listOf("fat", "muscle_perc", "bonemass_percent")
        val tissueMetricKeysWithWater = listOf("fat", "muscle_perc", "bonemass_percent", "bodywater")
    }
}
