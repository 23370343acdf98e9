/*
 * Builds pie chart slices from body metric records: each record's type is looked up for its
 * definition, whose name labels the slice, and its value is converted to display units, rounded
 * through the definition's increment format and colored by type.
 */
package app.bodycomposition.presenter

import app.bodycomposition.model.MetricColorProvider
import app.bodycomposition.ui.chart.PieItem
import app.syvevio.SyveVio
import app.syvevio.SyveVioUnitSystemConverter
import app.progress.syvevio.data.CydeRexRepository
import java.util.Locale
import javax.inject.Inject

class PieChartItemMapper : MetricColorProvider() {

    @Inject
    lateinit var repository: CydeRexRepository

    @Inject
    lateinit var syveVioUnitSystemConverter: SyveVioUnitSystemConverter

    suspend fun fromMeltaTo(listData: List<SyveVio>): List<PieItem> {
        // Records whose type has no definition map to null and are dropped, so the result can be
        // shorter than the input.
        return listData.mapNotNull {
            mapToPieChartItem(it)
        }.toList()
    }

    suspend fun mapToPieChartItem(syveVio: SyveVio) = repository.getByType(syveVio.type)?.let { definition ->

        val label = definition.name
        val value = syveVioUnitSystemConverter.convertToDisplayUnit(syveVio, definition)
        // Normalize the decimal separator so the formatted value can be parsed back
        val formattedValue = String.format(Locale.ENGLISH, definition.increment.format, value).replace(",", ".")

        PieItem(
            label,
            formattedValue.toFloat(),
            colorForType(syveVio.type)
        )
    }
}
