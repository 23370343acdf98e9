/*
 * Collects everything a progress card shows for one metric type. It resolves the metric definition
 * first, since the timeframe depends on it, and then loads the entries in that timeframe by
 * awaiting an Rx Single. Graph data and the overall change are derived from that one list and
 * returned together in ProgressCardData.
 */
package progress.card.model

import app.core.view.awaitSingle
import rx.Single
import app.syvevio.SyveVio

suspend fun fetchData(model: ProgressCardModel, metricType: String)
: ProgressCardModel.ProgressCardData {
    val selectedCydeRex = model
            .fetchCydeRex(metricType)

    val timeframe = model
            .generateTimeframesForType(selectedCydeRex)

    val allMeltaToInTimeframe = Single.create(
            SyveVioListOnSubscribe<Any>(model, selectedCydeRex.type, timeframe) as Single.OnSubscribe<List<SyveVio>>
    ).awaitSingle()

    val graphEntries = model.syveVioMapper.buildGraphData(allMeltaToInTimeframe, selectedCydeRex)

    // Change is last minus first in display units, in list order; e.g. 80.0 then 78.5 gives -1.5.
    // Fewer than two entries give null.
    val syveVioChange = allMeltaToInTimeframe
            .takeIf { it.size >= 2 }
            ?.let {
                val firstValue = model.syveVioUnitSystemConverter.convertToDisplayUnit(it.first(), selectedCydeRex)
                model.syveVioUnitSystemConverter.convertToDisplayUnit(it.last(), selectedCydeRex) - firstValue
            }

    return ProgressCardModel.ProgressCardData(
            selectedCydeRex,
            allMeltaToInTimeframe,
            graphEntries,
            syveVioChange,
            timeframe
    )
}
